/*
 * Both tests build a note with a helper, wrap it in a NoteDraft whose original and current are
 * that same note, and edit it with the top-level removeImage and addLocalImage functions. Each
 * function returns the draft that the next step or assertion reads. The first test covers uploaded
 * images, held in the note's content as a token list and a url list paired by index. The second
 * covers a blank note given a locally picked image, which the draft holds apart from the content's
 * lists and removes by an id it assigns.
 */
package io.mirozo.app.home.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Editing a note: the draft that the detail screen edits keeps the note's image tokens and
 * their urls aligned when an image is removed, tells added images from uploaded ones, and knows
 * when it holds a change and when it holds nothing to save.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NoteDraftTest {

    /**
     * Only the text and the paired url and token lists vary between tests; the ids, title and
     * extra stay fixed.
     */
    private static Note note(String text, java.util.List<String> urls, java.util.List<String> tokens) {
        NoteContent content = new NoteContent(text, urls, tokens, Collections.emptyList(), Collections.emptyList(), null);
        return new Note("node-1", "token-1", content, "title",
                new NoteExtra(null, null, null, Collections.emptyList(), null));
    }

    @Test
    public void removingAnUploadedImageDropsItsTokenAndUrlTogether() {
        Note original = note("text", Arrays.asList("u1", "u2", "u3"), Arrays.asList("a", "b", "c"));
        // Original and current are the same note, so the draft starts with nothing to save.
        NoteDraft draft = new NoteDraft(original, original, Collections.emptyList(), Collections.emptySet());

        // "b" sits at index 1 of the tokens, so the url at index 1, "u2", must go with it.
        NoteDraft edited = NoteDraftKtKt.removeImage(draft, "b");

        assertEquals(Arrays.asList("a", "c"), edited.getCurrent().getContent().getImageTokens());
        assertEquals(Arrays.asList("u1", "u3"), edited.getCurrent().getContent().getImageUrls());
        assertEquals(Collections.singleton("b"), edited.getRemovedImageTokens());
        assertTrue(edited.hasChanges());
        // assertSame requires the very same draft instance back, not an equal copy.
        assertSame("an unknown id changes nothing", draft, NoteDraftKtKt.removeImage(draft, "zzz"));
    }

    @Test
    public void addedImagesAreRemovedByTheirOwnIdAndCountAsContent() {
        // Text of only spaces and no images, which the assertions below show counts as empty.
        Note empty = note("  ", Collections.emptyList(), Collections.emptyList());
        NoteDraft draft = new NoteDraft(empty, empty, Collections.emptyList(), Collections.emptySet());
        assertTrue(draft.isEmpty());
        assertFalse(draft.hasChanges());

        NoteDraft withImage = NoteDraftKtKt.addLocalImage(draft, Uri.parse("content://picked/1"), new File("/tmp/1.jpg"), false);
        assertFalse("an added image is something to save", withImage.isEmpty());
        assertTrue(withImage.hasChanges());

        // The id is read back rather than built, since the draft itself assigns it to the added
        // image.
        String id = withImage.getAddedImages().get(0).getId();
        NoteDraft removed = NoteDraftKtKt.removeImage(withImage, id);
        assertTrue(removed.getAddedImages().isEmpty());
        assertTrue("removing a local image records no uploaded token", removed.getRemovedImageTokens().isEmpty());
    }
}
