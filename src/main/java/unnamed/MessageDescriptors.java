/*
 * Holds one shared column definition, built once at class load from the string column type, the
 * message type and default proto metadata.
 */
package unnamed;

public abstract class MessageDescriptors {

    public static final ColumnDefinition MESSAGE_DESCRIPTOR;

    static {
        ColumnTypeRef stringType = ColumnTypes.STRING;
        MessageColumnType messageType = ColumnTypes.MESSAGE;
        ProtoMetadata protoMetadata = ProtoMetadata.defaultInstance();
        MESSAGE_DESCRIPTOR = new ColumnDefinition(stringType, messageType, protoMetadata);
    }
}
