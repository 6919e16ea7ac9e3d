// Stand-in for androidx.recyclerview:recyclerview-selection's SelectionTracker (no registry here
// serves that library). Keeps the selected keys, asks the predicate before each change, tells the
// observers and rebinds the changed rows; a tap on an item (found by the ItemDetailsLookup)
// selects it. No drag or band selection, and the selection is not saved with the instance state.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class SelectionTracker<K> {

    public abstract void addObserver(@NonNull SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    public abstract boolean isSelected(K key);

    public abstract boolean select(@NonNull K key);

    public abstract boolean deselect(@NonNull K key);

    public abstract boolean clearSelection();

    /** Hears of selection changes. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(@NonNull K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    /** Decides which keys may be selected or deselected, and whether more than one may be. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private SelectionPredicate<K> mPredicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                       @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                       @NonNull StorageStrategy<K> storage) {
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            mPredicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new DefaultTracker<>(mRecyclerView, mKeyProvider, mDetailsLookup, mPredicate);
        }
    }

    private static final class DefaultTracker<K> extends SelectionTracker<K> {
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final SelectionPredicate<K> mPredicate;
        private final Set<K> mSelection = new LinkedHashSet<>();
        private final List<SelectionObserver<K>> mObservers = new ArrayList<>();

        DefaultTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       final ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> predicate) {
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mPredicate = predicate;
            final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(@NonNull MotionEvent e) {
                            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                            K key = details == null ? null : details.getSelectionKey();
                            return key != null && select(key);
                        }
                    });
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    detector.onTouchEvent(e);
                    return false;
                }
            });
        }

        @Override
        public void addObserver(@NonNull SelectionObserver<K> observer) {
            mObservers.add(observer);
        }

        @Override
        public boolean hasSelection() {
            return !mSelection.isEmpty();
        }

        @Override
        public boolean isSelected(K key) {
            return mSelection.contains(key);
        }

        @Override
        public boolean select(@NonNull K key) {
            if (mSelection.contains(key) || !mPredicate.canSetStateForKey(key, true)) {
                return false;
            }
            if (!mPredicate.canSelectMultiple()) {
                for (K old : new ArrayList<>(mSelection)) {
                    mSelection.remove(old);
                    notifyItemChanged(old, false);
                }
            }
            mSelection.add(key);
            notifyItemChanged(key, true);
            notifySelectionChanged();
            return true;
        }

        @Override
        public boolean deselect(@NonNull K key) {
            if (!mSelection.contains(key) || !mPredicate.canSetStateForKey(key, false)) {
                return false;
            }
            mSelection.remove(key);
            notifyItemChanged(key, false);
            notifySelectionChanged();
            return true;
        }

        @Override
        public boolean clearSelection() {
            if (mSelection.isEmpty()) {
                return false;
            }
            for (K old : new ArrayList<>(mSelection)) {
                mSelection.remove(old);
                notifyItemChanged(old, false);
            }
            notifySelectionChanged();
            return true;
        }

        private void notifyItemChanged(K key, boolean selected) {
            for (SelectionObserver<K> observer : mObservers) {
                observer.onItemStateChanged(key, selected);
            }
            int position = mKeyProvider.getPosition(key);
            RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
            if (position != RecyclerView.NO_POSITION && adapter != null) {
                // Rebinds the row with no payload, where the library passes
                // SELECTION_CHANGED_MARKER so that adapters can update just the selection state.
                adapter.notifyItemChanged(position);
            }
        }

        private void notifySelectionChanged() {
            for (SelectionObserver<K> observer : mObservers) {
                observer.onSelectionChanged();
            }
        }
    }
}
