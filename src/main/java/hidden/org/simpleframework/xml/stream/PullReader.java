/*
 * Adapts an XmlPullParser into a stream of event objects: start tags, text and end tags, with null
 * at the end of the document. next reads from the parser unless peek has already read one event
 * ahead, in which case that stored event is handed out once. Start, Text and Entry copy their
 * values out of the parser when they are built, because the parser's current state changes on its
 * next call.
 */
package hidden.org.simpleframework.xml.stream;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class PullReader implements EventReader {
   /**
    * One-event lookahead slot: peek fills it and next clears it.
    */
   private EventNode peek;
   private XmlPullParser parser;

   public PullReader(XmlPullParser parser) {
      this.parser = parser;
   }

   private Entry attribute(int index) {
      return new Entry(this.parser, index);
   }

   /**
    * Adds every attribute of the current tag; here Entry.isReserved always returns false, so no
    * attribute is skipped.
    */
   private Start build(Start event) {
      int count = this.parser.getAttributeCount();

      for(int i = 0; i < count; ++i) {
         Entry token = this.attribute(i);
         if (!token.isReserved()) {
            event.add(token);
         }
      }

      return event;
   }

   private End end() {
      return new End();
   }

   private EventNode read() throws IOException, XmlPullParserException {
      while(true) {
         // The codes are XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT.
         // Any other code is skipped and the loop reads again.
         int event = this.parser.next();
         if (event == 1) {
            return null;
         }

         if (event == 2) {
            return this.start();
         }

         if (event == 4) {
            return this.text();
         }

         if (event == 3) {
            return this.end();
         }
      }
   }

   private Start start() {
      Start event = new Start(this.parser);
      // Attributes are read into the event only when isEmpty reports true; otherwise the bare
      // Start is returned.
      return (Start)(event.isEmpty() ? this.build(event) : event);
   }

   private Text text() {
      return new Text(this.parser);
   }

   public EventNode next() throws IOException, XmlPullParserException {
      // Example: a call to peek and then next reads only one event. peek stores it, next returns
      // it and clears the slot, and the following next reads a fresh event.
      if (this.peek == null) {
         return this.read();
      } else {
         EventNode event = this.peek;
         this.peek = null;
         return event;
      }
   }

   public EventNode peek() throws IOException, XmlPullParserException {
      if (this.peek == null) {
         // At the end of the document next yields null, so the slot stays empty and a later peek
         // asks the parser again.
         this.peek = this.next();
      }

      return this.peek;
   }

   public static class Text extends EventToken {
      private final XmlPullParser source;
      private final String text;

      public Text(XmlPullParser parser) {
         // The text is copied now because getText changes as the parser advances.
         this.text = parser.getText();
         this.source = parser;
      }

      public Object getSource() {
         return this.source;
      }

      public String getValue() {
         return this.text;
      }

      public boolean isText() {
         return true;
      }
   }

   public static class Start extends EventElement {
      private final String reference;
      private final int line;
      private final String prefix;
      private final String name;
      private final XmlPullParser source;

      public Start(XmlPullParser parser) {
         this.reference = parser.getNamespace();
         // This is the parser's line number at the moment this start tag was read.
         this.line = parser.getLineNumber();
         this.prefix = parser.getPrefix();
         this.name = parser.getName();
         this.source = parser;
      }

      public int getLine() {
         return this.line;
      }

      public String getName() {
         return this.name;
      }

      public String getPrefix() {
         return this.prefix;
      }

      public String getReference() {
         return this.reference;
      }

      public Object getSource() {
         return this.source;
      }
   }

   public static class Entry extends EventAttribute {
      private final String reference;
      private final String prefix;
      private final String value;
      private final String name;
      private final XmlPullParser source;

      public Entry(XmlPullParser parser, int index) {
         // The index must lie between 0 and getAttributeCount minus one, which is the range build
         // loops over.
         this.reference = parser.getAttributeNamespace(index);
         this.prefix = parser.getAttributePrefix(index);
         this.value = parser.getAttributeValue(index);
         this.name = parser.getAttributeName(index);
         this.source = parser;
      }

      public String getName() {
         return this.name;
      }

      public String getPrefix() {
         return this.prefix;
      }

      public String getReference() {
         return this.reference;
      }

      public Object getSource() {
         return this.source;
      }

      public String getValue() {
         return this.value;
      }

      public boolean isReserved() {
         return false;
      }
   }

   public static class End extends EventToken {
      private End() {
      }

      public boolean isEnd() {
         return true;
      }
   }
}
