package dns.wire;

import dnsrecord.RecordClass;
import dnsrecord.RecordType;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class Record {
    public byte[] bytes;
    public final StringComponent name;
    public final RecordType type;
    public final RecordClass recordClass;

    /**
     * Reads name, type and class in that order; data goes to the name parser.
     */
    public Record(DataInputStream dataInputStream, byte[] data) throws IOException {
        this.name = StringComponent.parse(dataInputStream, data);
        int readUnsignedShort = dataInputStream.readUnsignedShort();
        RecordType recordType = (RecordType) RecordType.BY_VALUE.get(readUnsignedShort);
        // Unknown type codes fall back to UNKNOWN
        this.type = recordType == null ? RecordType.UNKNOWN : recordType;
        // Unlike type, an unknown class code leaves recordClass null.
        this.recordClass = (RecordClass) RecordClass.BY_VALUE.get(dataInputStream.readUnsignedShort());
    }

    public Record(String str, RecordType recordType) {
        RecordClass recordClass = RecordClass.IN;
        StringComponent defaultName = StringComponent.DEFAULT;
        str = str.toString();
        StringComponent name = new StringComponent(str, false);
        this.name = name;
        this.type = recordType;
        this.recordClass = recordClass;
    }

    /** Serialized form (name, type, class), built once and cached. */
    public final byte[] toBytes() {
        // Fields are final, so the cache stays valid; replacing the public bytes changes equals
        // and hashCode.
        if (this.bytes == null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                StringComponent name = this.name;
                name.prepareBytes();
                dataOutputStream.write(name.bytes);
                // writeShort keeps only the low 16 bits.
                dataOutputStream.writeShort(this.type.value);
                dataOutputStream.writeShort(this.recordClass.value | 0);
                dataOutputStream.flush();
            } catch (IOException e) {
                // An in-memory stream does not fail in practice; rethrown unchecked.
                throw new RuntimeException(e);
            }
            this.bytes = byteArrayOutputStream.toByteArray();
        }
        return this.bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Record) {
            // Records are equal exactly when name bytes, type and class all match.
            return Arrays.equals(toBytes(), ((Record) obj).toBytes());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(toBytes());
    }

    @Override
    public final String toString() {
        return this.name.text + ".\t" + this.recordClass + "\t" + this.type;
    }
}
