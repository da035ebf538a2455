import app.res.ResourceIds;

/**
 * This example reads ids from several tables the way a caller does, then resolves one attribute
 * through each styleable array by its index field. It runs against the built classes with
 * java -cp target/classes examples/ResourceIdsExample.java.
 */
public class ResourceIdsExample {

   public static void main(String[] args) {
      print("color_7f06001b", ResourceIds.ColorIds.color_7f06001b);
      print("layout_7f0d001c", ResourceIds.LayoutIds.layout_7f0d001c);
      print("string_7f13001c", ResourceIds.StringIds.string_7f13001c);
      print("xml_7f160000", ResourceIds.XmlIds.xml_7f160000);

      // An index field is a position in its array, and the element there is the attribute's id.
      int first = ResourceIds.StyleableIds.styleable_7f040002[ResourceIds.StyleableIds.styleable_7f040002_7f0403c8];
      print("styleable_7f040002[styleable_7f040002_7f0403c8]", first);
      int second = ResourceIds.StyleableIds.styleable_7f0403f2[ResourceIds.StyleableIds.styleable_7f0403f2_7f0403f5];
      print("styleable_7f0403f2[styleable_7f0403f2_7f0403f5]", second);
   }

   /** Prints one id in hex and in decimal; every id is positive, so both forms read plainly. */
   private static void print(String name, int id) {
      System.out.printf("%s = 0x%08x (%d)%n", name, id, id);
   }
}
