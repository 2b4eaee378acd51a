/*
 * Binds a list of ClassEntity objects to RecyclerView cards that show the class name with edit and
 * delete buttons. Both buttons get a ClassClickListener built from the same entity and the owning
 * ClassConfigurationFragment, so what a tap does is decided there, not in this adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import listener.ClassClickListener;

import java.util.List;

import entity.ClassEntity;

import viewImpl.fragment.ClassConfigurationFragment;

public class ClassConfigAdapter extends RecyclerView.Adapter {

    private List items;
    private ClassConfigurationFragment fragment;

    public ClassConfigAdapter(ClassConfigurationFragment fragment, List items) {
        this.items = items;
        this.fragment = fragment;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder, which always builds a ClassMasterViewHolder,
        // so this cast holds.
        bindItem((ClassMasterViewHolder) holder, position);
    }



    public void bindItem(ClassMasterViewHolder holder, int position) {

        ClassEntity classEntity = (ClassEntity) items.get(position);
        holder.className.setText(classEntity.getClassName());
        holder.deleteButton.setOnClickListener(new ClassClickListener(classEntity, fragment));
        holder.editButton.setOnClickListener(new ClassClickListener(classEntity, fragment));

    }

    @Override
    public ClassMasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_class_master, parent, false);
        ClassMasterViewHolder pvh = new ClassMasterViewHolder(v);
        return pvh;
    }


}
