/*
 * Reports WrappedType as the wrapped class, through a shared INSTANCE.
 */
package app.core;

public class WrappedTypeProvider extends TypeProviderBase implements WrappedTypeSource
{
    public static final WrappedTypeProvider INSTANCE = new WrappedTypeProvider();

    @Override
    public Class<?> getWrappedClass()
    {
        return WrappedType.class;
    }
}
