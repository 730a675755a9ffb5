// Stand-in for InfiniteFoldingView (not served): the content list of the folding view, one row per child of the open node.
package francis.ciruy.com.infinitefoldingview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import francis.ciruy.com.infinitefoldingview.controller.viewController.ContactViewController;
import francis.ciruy.com.infinitefoldingview.entity.BaseContactEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomContactViewAdapter<T extends BaseContactEntity> extends RecyclerView.Adapter<CustomContactViewAdapter.Holder> {
    private final List<BaseContactEntity> data = new ArrayList<>();
    private ContactViewController<T> controller;
    private OnRowClickListener rowClickListener;

    public CustomContactViewAdapter(Context context) {
    }

    public void setContentViewController(ContactViewController<T> controller) {
        this.controller = controller;
        notifyDataSetChanged();
    }

    public void setOnRowClickListener(OnRowClickListener listener) {
        this.rowClickListener = listener;
    }

    public void setData(List<? extends BaseContactEntity> entities) {
        data.clear();
        if (entities != null) {
            data.addAll(entities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return controller == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContactViewController<T> rowController = controller.newInstance();
        final Holder holder = new Holder(rowController.createView(parent), rowController);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (rowClickListener != null && position != RecyclerView.NO_POSITION) {
                rowClickListener.onRowClick(v, position, data.get(position));
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.controller.visit(data.get(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ContactViewController controller;

        Holder(View itemView, ContactViewController controller) {
            super(itemView);
            this.controller = controller;
        }
    }

    public interface OnRowClickListener {
        void onRowClick(View view, int position, BaseContactEntity entity);
    }
}
