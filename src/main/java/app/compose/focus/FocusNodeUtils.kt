/*
 * Walks Compose modifier node chains to find and spread focus state. resolveFocusState first
 * checks this node and its delegates, then its descendants, and stops at the first FocusTargetNode
 * whose state is not Inactive. notifyAncestorsOfFocus climbs through the nodes of each enclosing
 * layout and calls onFocusStateChanged on every FocusStateNode it meets, stopping at the next
 * focus target. Both walks use explicit stacks instead of recursion. Those stacks are allocated
 * only when a node has two or more matching delegates. Both walks fail with check when the
 * starting node is not attached.
 */
@file:JvmName("FocusNodeUtils")

package app.compose.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import e2.d_2
import j3.i0_2
import j3.k_2
import j3.l_2
import j3.z0_2

/**
 * Returns the state of the first active, active-parent or captured focus target found on this
 * node, its delegates or its descendants, or [FocusStateKind.Inactive] if there is none.
 */
internal fun FocusStateNode.resolveFocusState(): FocusState {
    // Nodes whose l1() or g1() bits lack this mask are never visited as candidates.
    val focusTargetMask = z0_2.a(1024)
    // Check this node and its delegates first
    var current: Modifier.Node? = Y()
    // Stays null while each node has at most one matching delegate, so a single chain of delegates
    // allocates nothing.
    var stack: d_2<Modifier.Node>? = null
    while (current != null) {
        if (current is FocusTargetNode) {
            when (val focusState = current.Q1()) {
                // An Inactive target does not end the search; the walk goes on to the next node.
                FocusStateKind.Active, FocusStateKind.ActiveParent, FocusStateKind.Captured -> return focusState
                FocusStateKind.Inactive -> {}
            }
        } else if ((current.l1() and focusTargetMask) != 0 && current is l_2) {
            // The first matching delegate replaces current directly. From the second one on,
            // current is pushed once and cleared, and then each delegate is pushed. Example:
            // delegates A (matches), B (no match), C (matches) give current = A, then at C the
            // stack holds A and C, current is null and count is 2.
            var delegate = current.K1()
            var count = 0
            while (delegate != null) {
                if ((delegate.l1() and focusTargetMask) != 0) {
                    count++
                    if (count == 1) {
                        current = delegate
                    } else {
                        if (stack == null) {
                            stack = d_2(arrayOfNulls<Modifier.Node>(16), 0)
                        }
                        if (current != null) {
                            stack.b(current)
                            current = null
                        }
                        stack.b(delegate)
                    }
                }
                delegate = delegate.h1()
            }
            if (count == 1) {
                // Exactly one match means the loop continues straight into that delegate, without
                // touching the stack.
                continue
            }
        }
        // With zero matches or several, the next node comes from k_2.b(stack); the loop ends when
        // this yields null.
        current = k_2.b(stack)
    }

    // Then walk the descendants
    check(Y().q1()) { "visitChildren called on an unattached node" }
    val branches = d_2(arrayOfNulls<Modifier.Node>(16), 0)
    val firstChild = Y().h1()
    // With no h1() node to start from, the list is seeded by k_2.a(branches, Y()) instead.
    if (firstChild == null) {
        k_2.a(branches, Y())
    } else {
        branches.b(firstChild)
    }
    while (branches.q()) {
        // Each pass reads the branch at the list's last index.
        val branch = branches.v(branches.n() - 1)
        // A branch whose g1() bits lack the mask is not scanned; it is handed to k_2.a and the
        // loop moves on.
        if ((branch.g1() and focusTargetMask) == 0) {
            k_2.a(branches, branch)
            continue
        }
        var child: Modifier.Node? = branch
        while (child != null) {
            if ((child.l1() and focusTargetMask) != 0) {
                var node: Modifier.Node? = child
                var nodeStack: d_2<Modifier.Node>? = null
                while (node != null) {
                    if (node is FocusTargetNode) {
                        when (val focusState = node.Q1()) {
                            FocusStateKind.Active, FocusStateKind.ActiveParent, FocusStateKind.Captured -> return focusState
                            FocusStateKind.Inactive -> {}
                        }
                    } else if ((node.l1() and focusTargetMask) != 0 && node is l_2) {
                        var delegate = node.K1()
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.l1() and focusTargetMask) != 0) {
                                count++
                                if (count == 1) {
                                    node = delegate
                                } else {
                                    if (nodeStack == null) {
                                        nodeStack = d_2(arrayOfNulls<Modifier.Node>(16), 0)
                                    }
                                    if (node != null) {
                                        nodeStack.b(node)
                                        node = null
                                    }
                                    nodeStack.b(delegate)
                                }
                            }
                            delegate = delegate.h1()
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    node = k_2.b(nodeStack)
                }
                // Only the first node in a chain that carries the mask is examined, together with
                // all its delegates; later nodes in the same chain are skipped.
                break
            }
            child = child.h1()
        }
    }
    // Reached only when no visited focus target was Active, ActiveParent or Captured.
    return FocusStateKind.Inactive
}

internal fun FocusStateNode.requestFocus() {
    // Passes this node to the d method of the focusOwner obtained from k_2.l(this).
    k_2.l(this).focusOwner.d(this)
}

/**
 * Passes its current focus state to every [FocusStateNode] above this focus target,
 * stopping at the next focus target.
 */
internal fun FocusTargetNode.notifyAncestorsOfFocus() {
    val focusEventMask = z0_2.a(4096)
    val focusTargetMask = z0_2.a(1024)
    val self = Y()
    // A node is of interest if it carries either bit: event nodes are notified, and target nodes
    // end the walk.
    val mask = focusEventMask or focusTargetMask
    check(Y().q1()) { "visitAncestors called on an unattached node" }
    var current: Modifier.Node? = Y()
    var layout: i0_2? = k_2.k(this)
    while (layout != null) {
        // A layout whose h0().k().g1() bits lack both flags is skipped without scanning its nodes.
        if ((layout.h0().k().g1() and mask) != 0) {
            while (current != null) {
                if ((current.l1() and mask) != 0) {
                    // The starting target is exempt, so the walk goes past itself and stops at the
                    // first other node carrying the target bit.
                    if (current !== self && (current.l1() and focusTargetMask) != 0) {
                        return
                    }
                    if ((current.l1() and focusEventMask) != 0) {
                        var target: Modifier.Node? = current
                        var stack: d_2<Modifier.Node>? = null
                        while (target != null) {
                            if (target is FocusStateNode) {
                                // Each FocusStateNode receives a state resolved from its own
                                // position, not a value copied from the starting target.
                                target.onFocusStateChanged(target.resolveFocusState())
                            } else if ((target.l1() and focusEventMask) != 0 && target is l_2) {
                                var delegate = target.K1()
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.l1() and focusEventMask) != 0) {
                                        count++
                                        if (count == 1) {
                                            target = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = d_2(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            if (target != null) {
                                                stack.b(target)
                                                target = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.h1()
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            target = k_2.b(stack)
                        }
                    }
                }
                current = current.n1()
            }
        }
        // Once a layout's chain is used up, the walk moves to the k0() layout and resumes at its
        // h0().o() node; a null layout ends it.
        layout = layout.k0()
        current = layout?.h0()?.o()
    }
}
