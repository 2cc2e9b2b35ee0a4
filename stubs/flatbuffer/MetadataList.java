package flatbuffer;

/** Stands in for emoji2's repackaged flatbuffers MetadataList. */
public final class MetadataList extends Table {
}
