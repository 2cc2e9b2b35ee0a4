/*
 * Models a DNS entry of name, type and class, either parsed from a wire stream or built from a
 * domain string with class IN. equals and hashCode compare the cached bytes from toBytes, so two
 * records are equal exactly when their name bytes, type code and class code match.
 */
package dns.wire;

import org.minidns.dnsname.DnsName;
import org.minidns.record.Record.CLASS;
import org.minidns.record.Record.TYPE;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class Record {
    /**
     * Filled on the first toBytes call, then reused by equals and hashCode.
     */
    public byte[] bytes;
    public final DnsName name;
    public final TYPE type;
    public final CLASS recordClass;
    public final int classCode;

    /**
     * Reads the name, then two unsigned 16-bit fields (type, then class), leaving the stream just
     * past them.
     */
    public Record(DataInputStream dataInputStream, byte[] data) throws IOException {
        this.name = DnsName.parse(dataInputStream, data);
        int readUnsignedShort = dataInputStream.readUnsignedShort();
        TYPE recordType = TYPE.getType(readUnsignedShort);
        // Unknown type codes fall back to UNKNOWN
        this.type = recordType == null ? TYPE.UNKNOWN : recordType;
        // Unlike type, an unknown class code leaves recordClass null; classCode keeps the code read.
        this.classCode = dataInputStream.readUnsignedShort();
        this.recordClass = CLASS.getClass(classCode);
    }

    public Record(String domain, TYPE recordType) {
        CLASS recordClass = CLASS.IN;
        domain = domain.toString();
        DnsName name = DnsName.from(domain);
        this.name = name;
        this.type = recordType;
        this.recordClass = recordClass;
        // Setting classCode lets toBytes write the same code for built and parsed records.
        this.classCode = recordClass.getValue();
    }

    /** Serialized form (name, type, class), built once and cached. */
    public final byte[] toBytes() {
        if (this.bytes == null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                dataOutputStream.write(name.getBytes());
                dataOutputStream.writeShort(this.type.getValue());
                // writeShort emits the low 16 bits, so IN's code 1 becomes the bytes 00 01.
                dataOutputStream.writeShort(this.classCode | 0);
                dataOutputStream.flush();
            } catch (IOException e) {
                // ByteArrayOutputStream does not fail on write, so this only satisfies the checked
                // signature.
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
        // Prints the ACE name with a trailing dot, then the class and type separated by tabs. An
        // unknown class prints as null.
        return this.name.getRawAce() + ".\t" + this.recordClass + "\t" + this.type;
    }
}
