package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import o0.c_2;

public class MessageActivity_ViewBinding implements Unbinder
{
    private MessageActivity target;
    
    public MessageActivity_ViewBinding(final MessageActivity target, final View source) {
        this.target = target;
        target.clMessageMain = c_2.d(source, R.id.cl_message_main, "field 'clMessageMain'", ConstraintLayout.class);
        target.toolbar = c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
