package app.res;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * These tests read ResourceIds the way a caller does and hold the rules that its comments state.
 * They list the fields by reflection, so a field added later is checked without a new test.
 */
class ResourceIdsTest {

   /**
    * A caller reads an id from its type's table and trusts the field's name to carry the value.
    * Every table but StyleableIds is checked here: each name is its class's one tag plus "_" and
    * the eight hex digits of the value, each class has a second byte that no other class uses,
    * and the values ascend in the order the fields are declared. The JVM returns declared fields
    * in source order, which is what makes the last check a check of the file's order. Because
    * the second bytes differ, no value can repeat across classes; the set checks that as well.
    */
   @Test
   void eachTableHoldsIdsNamedAfterTheirOwnValues() throws IllegalAccessException {
      assertEquals(0x7f06001b, ResourceIds.ColorIds.color_7f06001b);
      Set<Integer> secondBytes = new HashSet<>();
      Set<Integer> allValues = new HashSet<>();
      int tables = 0;
      for (Class<?> table : ResourceIds.class.getDeclaredClasses()) {
         if (table == ResourceIds.StyleableIds.class) {
            continue;
         }
         tables++;
         Set<String> tags = new HashSet<>();
         int previous = 0;
         int secondByte = -1;
         for (Field field : table.getDeclaredFields()) {
            int value = field.getInt(null);
            String name = field.getName();
            String tag = name.substring(0, name.indexOf('_'));
            tags.add(tag);
            assertEquals(tag + "_" + String.format("%08x", value), name);
            assertEquals(0x7f, value >>> 24, name);
            int second = (value >>> 16) & 0xff;
            if (secondByte < 0) {
               secondByte = second;
               assertTrue(secondBytes.add(secondByte), table.getSimpleName() + " reuses a second byte");
            }
            assertEquals(secondByte, second, name);
            assertTrue(value > previous, name + " is out of ascending order");
            previous = value;
            assertTrue(allValues.add(value), name + " repeats a value");
         }
         assertEquals(1, tags.size(), table.getSimpleName() + " mixes tags " + tags);
      }
      assertEquals(15, tables);
   }

   /**
    * A caller indexes a styleable array with an index field and expects the attribute's id back.
    * Every index field styleable_<array>_<attr> must be the position of 0x<attr> in the array
    * styleable_<array>, and that element must be the value AttrIds holds for the attribute.
    * Together the two arrays must hold each AttrIds value exactly once.
    */
   @Test
   void eachIndexFieldFindsItsAttributeInItsArray() throws ReflectiveOperationException {
      assertEquals(ResourceIds.AttrIds.attr_7f0403c8,
            ResourceIds.StyleableIds.styleable_7f040002[ResourceIds.StyleableIds.styleable_7f040002_7f0403c8]);
      List<Integer> elements = new ArrayList<>();
      for (Field field : ResourceIds.StyleableIds.class.getDeclaredFields()) {
         if (field.getType() == int[].class) {
            for (int element : (int[]) field.get(null)) {
               elements.add(element);
            }
            continue;
         }
         String[] parts = field.getName().split("_");
         int[] array = (int[]) ResourceIds.StyleableIds.class.getField("styleable_" + parts[1]).get(null);
         int attr = ResourceIds.AttrIds.class.getField("attr_" + parts[2]).getInt(null);
         assertEquals(Integer.parseInt(parts[2], 16), attr, field.getName());
         assertEquals(attr, array[field.getInt(null)], field.getName());
      }
      List<Integer> attrs = new ArrayList<>();
      for (Field field : ResourceIds.AttrIds.class.getDeclaredFields()) {
         attrs.add(field.getInt(null));
      }
      elements.sort(null);
      attrs.sort(null);
      assertEquals(attrs, elements);
   }
}
