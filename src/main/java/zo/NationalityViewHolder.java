package zo;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.CountryCellBinding;

/** A row of the nationality picker, holding its binding. */
public class NationalityViewHolder extends RecyclerView.ViewHolder {
    public final CountryCellBinding binding;

    public NationalityViewHolder(CountryCellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
