/*
 * Pairs a field name with a map of properties keyed by class. Two descriptors are equal when both
 * the name and the map are equal, and the hash combines the same two parts so that it agrees with
 * equals.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a named field together with its properties.
 */
public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String str, Map<Class<?>, Object> map) {
        this.name = str;
        // Keeps the given map itself, so later changes to that map show through equals, hashCode
        // and toString.
        this.properties = map;
    }

    public static FieldDescriptor of(String str) {
        // Uses an empty map, so of("id") equals any descriptor named "id" whose map is also empty.
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
        builder.append(this.name);
        builder.append(", properties=");
        // Only the property values are printed, not their class keys.
        builder.append(this.properties.values());
        builder.append("}");
        return builder.toString();
    }
}
