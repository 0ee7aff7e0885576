/*
 * Wraps a message schema, its encoded info string and its object table, and decodes a flags
 * integer from the leading characters of that string, which getSyntax reads.
 */
package app.core;

public final class MessageInfo {
   public final MessageSchema schema;
   public final String encodedInfo;
   public final Object[] objects;
   public final int flags;

   public MessageInfo(MessageSchema schema, String encodedInfo, Object[] objects) {
      this.schema = schema;
      this.encodedInfo = encodedInfo;
      this.objects = objects;
      int value = encodedInfo.charAt(0);
      if (value >= '\ud800') {
         // Values above 0xD800 continue in the following chars, 13 bits each
         int result = value & 8191;
         int shift = 13;
         int position = 1;

         while (true) {
            int next = position + 1;
            char current = encodedInfo.charAt(position);
            if (current < '\ud800') {
               value = result | current << shift;
               break;
            }

            result |= (current & 8191) << shift;
            shift += 13;
            position = next;
         }
      }

      this.flags = value;
   }

   public final Syntax getSchema() {
      return this.schema;
   }

   public final Object[] getObjects() {
      return this.objects;
   }

   public final String getEncodedInfo() {
      return this.encodedInfo;
   }

   /**
    * Bit 0 set gives 1; otherwise bit 2 set gives 3, else 2. For 16389 bit 0 is set, so the result
    * is 1.
    */
   public final int getSyntax() {
      int flags = this.flags;
      if ((flags & 1) != 0) {
         return 1;
      } else {
         return (flags & 4) == 4 ? 3 : 2;
      }
   }
}
