/*
 * Makes a shallow copy of an object. A new instance is created through the class's no-argument
 * constructor, then every non-static field declared directly on that class is copied. Any failure
 * returns null instead of throwing.
 */
package com.norrilio.gevx2016.helpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectionCopier {
    public static Object copy(Object object){
        Object clone = null;
        try{
            clone = object.getClass().newInstance();
            List<Field> allFields = new ArrayList<>();
            // getDeclaredFields covers only the object's own class, so fields inherited from
            // superclasses keep the new instance's constructor values.
            allFields.addAll(Arrays.asList(object.getClass().getDeclaredFields()));

            for(Field field : allFields){
                if(Modifier.isStatic(field.getModifiers())){
                    continue;
                }
                field.setAccessible(true);
                // Values are copied by reference, so mutable members stay shared with the source
                // object.
                field.set(clone, field.get(object));
            }
        }catch(Exception e){
            // A null argument, a missing or inaccessible no-argument constructor, or a failed
            // field write all end here with null.
            clone = null;
        }
        return clone;
    }
}
