/*
 * Two separate boolean checks that implementations answer on demand.
 */
package app.core;

public interface StateCheck
{
    boolean checkFirst();
    
    boolean checkSecond();
}
