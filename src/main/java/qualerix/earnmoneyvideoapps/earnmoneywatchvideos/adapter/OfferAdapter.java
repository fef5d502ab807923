/*
 * Shows each OfferModel's title in a one-text row. The list comes from the activity by reference,
 * so the click handler can look up the tapped offer by the same adapter position.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.model.OfferModel;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {
    private List<OfferModel> offerList;
    private Context context;

    public OfferAdapter(List<OfferModel> offerList, Context context) {
        this.offerList = offerList;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        ViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself while the parent
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.makemoney_item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the title is shown; the package name stays in the model for the install step.
        holder.titleText.setText(offerList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return offerList.size();
    }
}
