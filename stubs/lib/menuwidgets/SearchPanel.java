// Stand-in for appcompat's SearchView internals (package-private / private in the served library): called members only.
package menuwidgets;

import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class SearchPanel {
    public View searchButton;
    public View closeButton;
    public View goButton;
    public View voiceButton;
    public View queryView;
    public Context context;
    public SearchableInfo searchable;
    public Intent webSearchIntent;
    public Intent recognizerIntent;

    public void onSearchClicked() {
    }

    public void onCloseClicked() {
    }

    public void onSubmitClicked() {
    }

    public void onQueryClicked() {
    }

    /** The voice recognizer intent for the searchable. */
    public Intent createRecognizerIntent(Intent baseIntent, SearchableInfo searchable) {
        // Only copies baseIntent; appcompat adds recognizer extras from searchable.
        return new Intent(baseIntent);
    }
}
