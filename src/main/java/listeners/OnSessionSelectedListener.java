package listeners;

import model.vo.MarkEntrySession;

/**
 * Told the session card tapped for mark entry.
 */
public interface OnSessionSelectedListener {
    void onSessionSelected(MarkEntrySession session);
}
