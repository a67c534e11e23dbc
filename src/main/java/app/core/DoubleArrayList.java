/*
 * Growable list of primitive doubles exposed through a boxed-Double List interface. Only the first
 * count slots of the backing array hold elements. Every mutator calls ensureIsMutable first. add
 * at an index, addAll, remove and removeRange also bump modCount. Reads box values into Double. A
 * full array grows by about half plus one. addAll with another DoubleArrayList copies arrays
 * directly instead of going element by element. mutableCopyWithCapacity returns a new list over a
 * copied array.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends AbstractMutableList implements DoubleList, RandomAccess, ProtobufList {
    /**
     * Backing storage: indices below count hold elements, and the rest is spare capacity.
     */
    public double[] elements;
    public int count;

    static {
        new DoubleArrayList(new double[0], 0).makeImmutable();
    }

    public DoubleArrayList() {
        this(new double[10], 0);
    }

    /**
     * Uses the given array as is, without copying; count must not exceed elements.length, since
     * addDouble indexes by count.
     */
    public DoubleArrayList(double[] elements, int count) {
    	super();
        this.elements = elements;
        this.count = count;
    }

    public final void addDouble(double element) {
        this.ensureIsMutable();
        // A full array grows to count*3/2+1, so 10 becomes 16 and 0 becomes 1; the +1 keeps a
        // zero-length array growable.
        if(this.count == this.elements.length) {
            double[] grown = new double[this.count * 3 / 2 + 1];
            System.arraycopy(this.elements, 0, grown, 0, this.count);
            this.elements = grown;
        }

        this.elements[this.count++] = element;
    }

    @Override
    public final void add(int index, Object element) {
        // Unboxing comes before the mutability and index checks, so a non-Double element throws
        // ClassCastException and null throws NullPointerException first.
        double value = ((Double)element).doubleValue();
        this.ensureIsMutable();
        // An index equal to count is allowed and appends at the end.
        if(index >= 0 && index <= this.count) {
            if(this.count < this.elements.length) {
                System.arraycopy(this.elements, index, this.elements, index + 1, this.count - index);
            }
            else {
                // When full, the new array is filled by two copies that leave a gap at index, so
                // no second shift is needed.
                double[] grown = new double[this.count * 3 / 2 + 1];
                System.arraycopy(this.elements, 0, grown, 0, index);
                System.arraycopy(this.elements, index, grown, index + 1, this.count - index);
                this.elements = grown;
            }

            this.elements[index] = value;
            ++this.count;
            ++this.modCount;
            return;
        }

        throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.ensureIsMutable();
        ProtobufInternal.checkNotNull(collection);
        if(!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }

        DoubleArrayList other = (DoubleArrayList)collection;
        int otherSize = other.count;
        if(otherSize == 0) {
            return false;
        }

        int size = this.count;
        // Guards int overflow of the combined size; for example, 0x7FFFFFF0 plus 0x20 would
        // otherwise wrap to a negative size.
        if(0x7FFFFFFF - size < otherSize) {
            throw new OutOfMemoryError();
        }

        size += otherSize;
        if(size > this.elements.length) {
            // Grows to exactly the combined size, with no spare capacity.
            this.elements = Arrays.copyOf(this.elements, size);
        }

        System.arraycopy(other.elements, 0, this.elements, this.count, other.count);
        this.count = size;
        ++this.modCount;
        return true;
    }

    public final void checkIndex(int index) {
        if(index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
        }
    }

    @Override
    public final boolean contains(Object element) {
        return this.indexOf(element) != -1;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof DoubleArrayList)) {
            // Other lists fall back to the superclass's element-by-element comparison.
            return super.equals(object);
        }

        DoubleArrayList other = (DoubleArrayList)object;
        if(this.count != other.count) {
            return false;
        }

        double[] otherElements = other.elements;
        for(int i = 0; i < this.count; ++i) {
            // Comparing bit patterns makes NaN equal to NaN and 0.0 differ from -0.0, which keeps
            // equals consistent with hashCode below.
            if(Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(otherElements[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return Double.valueOf(this.elements[index]);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for(int i = 0; i < this.count; ++i) {
            // Hashing the same bit pattern that equals compares keeps equal lists hashing equal.
            result = result * 31 + ProtobufInternal.hashLong(Double.doubleToLongBits(this.elements[i]));
        }

        return result;
    }

    @Override
    public final int indexOf(Object element) {
        int result;
        if(!(element instanceof Double)) {
            result = -1;
        }
        else {
            double value = ((Double)element).doubleValue();
            int size = this.size();
            for(int i = 0; i < size; ++i) {
                if(this.elements[i] == value) {
                    return i;
                }
            }

            result = -1;
        }

        return result;
    }

    public final String outOfBoundsMessage(int index) {
        return new StringBuilder(35).append("Index:").append(index).append(", Size:").append(this.count).toString();
    }

    @Override
    public final Object remove(int index) {
        this.ensureIsMutable();
        this.checkIndex(index);
        double removed = this.elements[index];
        // Removing the last element needs no shift.
        if(index < this.count - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, this.count - index - 1);
        }

        --this.count;
        ++this.modCount;
        return Double.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        this.ensureIsMutable();
        if(toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Moves the tail starting at toIndex down to fromIndex; with count 5 and range 1..3,
        // elements 3 and 4 move to slots 1 and 2, and count becomes 3.
        System.arraycopy(this.elements, toIndex, this.elements, fromIndex, this.count - toIndex);
        this.count -= toIndex - fromIndex;
        ++this.modCount;
    }

    @Override
    public final Object set(int index, Object element) {
        double value = ((Double)element).doubleValue();
        this.ensureIsMutable();
        this.checkIndex(index);
        double previous = this.elements[index];
        this.elements[index] = value;
        return Double.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.count;
    }

	@Override
	public final DoubleList mutableCopyWithCapacity(int capacity) {
        // The copy must hold every current element; capacity beyond the old array length is
        // zero-filled by Arrays.copyOf.
        if(capacity < this.count) {
            throw new IllegalArgumentException();
        }

        return new DoubleArrayList(Arrays.copyOf(this.elements, capacity), this.count);
	}

	@Override
	public final boolean add(Object e) {
		addDouble(((Double)e).doubleValue());
		return true;
	}
}
