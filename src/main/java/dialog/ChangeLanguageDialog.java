/*
 * Builds a list of three languages with their native labels. When one is tapped, it writes the
 * locale code to the CHANGE_LANGUAGE preferences and the numeric value and label to
 * LanguagePreferences. It then picks the callback target, closes, and passes the code on. The
 * target is the listener given to show or, failing that, the hosting activity.
 */
package dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melmetra.des_atcovation.AppLanguage;
import com.melmetra.des_atcovation.LanguagePreferences;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LanguageAdapter;
import app.callbacks.MessageListener;
import model.vo.LanguageItem;

/**
 * Lists the app's languages. A choice is saved (CHANGE_LANGUAGE/KEY_LANGUAGE_CODE and
 * LanguagePreferences), the dialog closes and the listener gets the locale code.
 */
public class ChangeLanguageDialog extends DialogFragment {

    /**
     * Set only through show. A dialog the system recreates starts with this null, and the code
     * falls back to the activity.
     */
    private MessageListener listener;

    public void show(FragmentManager manager, MessageListener listener) {
        this.listener = listener;
        show(manager, "CHANGE_LANGUAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<LanguageItem> items = new ArrayList<>();
        items.add(new LanguageItem(AppLanguage.ENGLISH_LANGUAGE.getCode(), "English"));
        items.add(new LanguageItem(AppLanguage.MARATHI_LANGUAGE.getCode(), "मराठी"));
        items.add(new LanguageItem(AppLanguage.HINDI_LANGUAGE.getCode(), "हिंदी"));

        ListView listView = new ListView(getActivity());
        listView.setAdapter(new LanguageAdapter(getActivity(), items, new MessageListener() {
            @Override
            public void showMessage(String code) {
                saveLanguage(code, items);
                // Casting the activity throws ClassCastException if it doesn't implement
                // MessageListener, so a host opening this dialog without a listener must implement
                // that interface.
                MessageListener target = listener != null ? listener : (MessageListener) getActivity();
                dismiss();
                target.showMessage(code);
            }
        }));
        return listView;
    }

    private void saveLanguage(String code, List<LanguageItem> items) {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("CHANGE_LANGUAGE", Context.MODE_PRIVATE).edit();
        editor.putString("KEY_LANGUAGE_CODE", code);
        editor.apply();

        LanguagePreferences languagePreferences = new LanguagePreferences(getActivity());
        // Finds the AppLanguage with this code so the integer TranslationHelper reads is stored; a
        // code with no match leaves the stored value unchanged.
        for (AppLanguage language : AppLanguage.values()) {
            if (language.getCode().equals(code)) {
                languagePreferences.setLanguageValue(language.getValue());
            }
        }
        // Stores the label of the tapped row, for example "मराठी" for "mr", so the saved name
        // matches what the user saw.
        for (LanguageItem item : items) {
            if (item.getCode().equals(code)) {
                languagePreferences.setLanguageName(item.getName());
            }
        }
    }
}
