/*
 * Opens the platform speech recognizer with the free-form language model when the voice button is
 * tapped. On a device with no recognizer activity, the tap has no effect.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

public final class VoiceSearchClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public VoiceSearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The recognized text comes back to the fragment's speechLauncher, which searches it.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // launch throws ActivityNotFoundException when no activity handles the
            // recognize-speech intent.
            this.fragment.getSpeechLauncher().launch(intent);
        } catch (ActivityNotFoundException e) {
            // ignored: no speech recognizer is installed
        }
    }
}
