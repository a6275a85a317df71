/*
 * Tests whether an array holds an element by calling equals on each entry; a null or empty array
 * yields false.
 */
package com.hn669.sdk.utils;

/**
 * 数组工具类
 */
public class Arrays {
    
    public static boolean contain(Object[] array, Object element){
        boolean contain = false;
        if(array == null || array.length == 0){
            return contain;
        }
        
        for(Object ele : array){
            // equals is called on the array entry rather than on the argument, so a null entry
            // throws NullPointerException.
            if(ele.equals(element)){
                contain = true;
                break;
            }
        }
        
        return contain;
    }

}
