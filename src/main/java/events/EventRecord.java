/*
 * Immutable pair of an event's identifier and content, either of which may be null.
 */
package events;

public final class EventRecord {
    public final String identifier;
    public final String content;

    public EventRecord(final String identifier, final String content) {
        this.identifier = identifier;
        this.content = content;
    }
}
