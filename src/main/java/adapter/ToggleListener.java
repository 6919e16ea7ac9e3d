package adapter;

/** The group a toggleable row heads: whether it is open, and opening or closing it. */
public interface ToggleListener {

    boolean isExpanded();

    void onToggle();
}
