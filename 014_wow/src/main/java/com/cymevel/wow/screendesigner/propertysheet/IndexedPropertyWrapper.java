/*
 * Holds an array of any rank together with its innermost component type and the length of each
 * dimension, so the indexed-property dialog can read shape and contents; toString renders it as
 * nested braces.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import java.lang.reflect.Array;

public class IndexedPropertyWrapper
{
    private Object array;
    private Class componentType;
    private int[] dimensions;
    
    public IndexedPropertyWrapper(Class type, Object array)
    {
        // Counts dimensions by unwrapping array classes: for int[][].class, type0 is int[], the
        // loop runs once, giving dimensCount 2 and componentType int.
        Class type0 = type.getComponentType();
        Class component = type0;
        int dimensCount = 1;
        while (component.isArray()) {
            dimensCount++;
            component = component.getComponentType();
        }
        componentType = component;
        dimensions = new int[dimensCount];
        this.array = array;
        if (this.array == null) {
            // With no array given, every entry of dimensions is still zero, so this creates an
            // empty array of the full rank, such as new int[0][0].
            this.array = Array.newInstance(componentType, dimensions);
        } else {
            Object element = array;
            // Lengths are read along the first element of each level: {{1,2,3},{4,5,6}} gives
            // dimensions {2, 3}; later rows are not measured.
            for (int idx = 0; idx < dimensCount; idx++) {
                dimensions[idx] = Array.getLength(element);
                if (idx < dimensCount-1) {
                    element = Array.get(element, 0);
                }
            }
        }
    }

    public IndexedPropertyWrapper(Class componentType, int[] dimensions, Object array)
    {
        this.componentType = componentType;
        this.dimensions = dimensions;
        this.array = array;
    }

    public Object getArray()
    {
        return array;
    }
    
    public Class getComponentType()
    {
        return componentType;
    }

    public int[] getDimensions()
    {
        // Returns a copy, so callers cannot change the stored shape.
        int[] dim = new int[dimensions.length];
        System.arraycopy(dimensions, 0, dim, 0, dimensions.length);
        return dim;
    }
    
    public String toString()
    {
        return arrayToString(array, 0);
    }

    private String arrayToString(Object array, int dimension)
    {
        StringBuilder buf = new StringBuilder();
        buf.append("{");
        // The stored length of each level drives the loop; {{1,2},{3,4}} becomes "{{1, 2}, {3,
        // 4}}", and a null element is appended as "null".
        int length = dimensions[dimension];
        for (int idx = 0; idx < length; idx++) {
            Object obj = Array.get(array, idx);
            if (obj != null && obj.getClass().isArray()) {
                buf.append(arrayToString(obj, dimension+1));
            } else {
                buf.append(obj);
            }
            if (idx < length-1) {
                buf.append(", ");
            }
        }
        buf.append("}");
        return buf.toString();
    }
}
