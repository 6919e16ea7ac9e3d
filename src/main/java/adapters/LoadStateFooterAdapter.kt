/*
 * Draws the footer row of a paged list from its current LoadState. A progress bar shows while
 * loading, and a retry button with an error message shows after a failure. When the state is
 * neither loading nor an error, all three views are gone.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import postorder.databinding.LoadStateItemBinding
import app.ui.binding.setVisibleOrGone

class LoadStateFooterAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<LoadStateFooterAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        LoadStateViewHolder(LoadStateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), retry)

    inner class LoadStateViewHolder(binding: LoadStateItemBinding, retry: () -> Unit) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        private val progressBar: ProgressBar = binding.progressBar
        // The listener is set once when the holder is created, so rebinding does not add more
        // listeners; each click calls the retry lambda given to the adapter.
        private val retryButton: Button = binding.actionButton.apply {
            setOnClickListener { retry() }
        }
        private val errorText: TextView = binding.messageText


        fun bind(loadState: LoadState) {
            progressBar.setVisibleOrGone(loadState is LoadState.Loading)
            retryButton.setVisibleOrGone(loadState is LoadState.Error)
            errorText.setVisibleOrGone(loadState is LoadState.Error)

        }
    }
}
