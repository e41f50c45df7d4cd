/*
 * Holds one reader's status as an element whose Reader attribute names the reader and whose text
 * is the status. The constructor is private, so code builds instances through the nested Builder,
 * which writes the fields through the private static setters. The public side only reads, with
 * getValue returning the text.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Root;
import hidden.org.simpleframework.xml.Text;

@Root(name = "ReaderStatus")
public class ReaderStatus {

    @XmlAttribute(name = "Reader")
    @Attribute(name = "Reader", required = false)
    private String reader;

    @XmlValue
    @Text
    private String readerStatus;

    private ReaderStatus() {
    }

    private static void setReader(ReaderStatus toBeContinued, String reader) {
        toBeContinued.reader = reader;
    }

    private static void setReaderStatus(ReaderStatus toBeContinued, String readerStatus) {
        toBeContinued.readerStatus = readerStatus;
    }

    public String getReader() {
        return reader;
    }

    public String getValue() {
        return readerStatus;
    }

    public static class Builder {
        /**
         * Created together with the builder, so each Builder yields at most one instance; after
         * build this field is null and a further build returns null.
         */
        private ReaderStatus underConstruction = new ReaderStatus();

        // Hands out the built instance once; the builder cannot be reused afterwards.
        public ReaderStatus build() {
            ReaderStatus underConstruction = this.underConstruction;
            this.underConstruction = null;
            return underConstruction;
        }

        public Builder reader(String reader) {
            ReaderStatus.setReader(underConstruction, reader);
            return this;
        }

        public Builder readerStatus(String readerStatus) {
            ReaderStatus.setReaderStatus(underConstruction, readerStatus);
            return this;
        }
    }
}
