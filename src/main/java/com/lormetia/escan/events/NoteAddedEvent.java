/*
 * Immutable event reporting whether a note was added, read through isNoteAdded.
 */
package com.lormetia.escan.events;

public class NoteAddedEvent {
    private final boolean noteAdded;

    public NoteAddedEvent(boolean noteAdded) {
        this.noteAdded = noteAdded;
    }

    public boolean isNoteAdded() {
        return noteAdded;
    }
}
