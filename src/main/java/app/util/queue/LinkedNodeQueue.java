/*
 * Unbounded linked queue with lock-free appends: offer swaps a new node in as the producer tail
 * and then links the old tail to it. poll reads the successor of the consumer-side sentinel, takes
 * its value and makes that node the new sentinel. poll reads and then sets the consumer reference
 * without a compare, so only one thread may poll at a time. Between a producer's swap and its
 * link, the queue is briefly non-empty but unlinked, and poll waits out that gap by spinning.
 */
package app.util.queue;

import java.util.concurrent.atomic.AtomicReference;

import vq0.f_2;

public final class LinkedNodeQueue<T> implements f_2<T> {
   private final AtomicReference<Node<T>> producerNodeRef = new AtomicReference<>();
   private final AtomicReference<Node<T>> consumerNodeRef = new AtomicReference<>();


    /**
     * Each node is itself the atomic reference to its successor, so no separate next field is
     * needed.
     */
    static final class Node<E> extends AtomicReference<Node<E>> {
        private E value;

        Node() {
        }

        Node(E val) {
            setValue(val);
        }

        public E getValue() {
            return this.value;
        }

        public void setNext(Node<E> next) {
            lazySet(next);
        }

        public void setValue(E value) {
            this.value = value;
        }

        public E takeValue() {
            E val = getValue();
            // Clears the slot because this node becomes the new sentinel and must not keep the
            // consumed element alive.
            setValue(null);
            return val;
        }

        public Node<E> nextNode() {
            return get();
        }
    }

    public LinkedNodeQueue() {
        // Head and tail start at the same empty sentinel, which is how isEmpty detects that there
        // are no elements.
        Node<T> node = new Node<>();
        setConsumerNode(node);
        swapProducerNode(node);
    }

    Node<T> consumerNode() {
        return this.consumerNodeRef.get();
    }

    Node<T> peekConsumerNode() {
        return this.consumerNodeRef.get();
    }

    @Override
    public void clear() {
        // Drains by polling until a poll returns null or the queue reports empty.
        while (poll() != null && !isEmpty()) {
        }
    }

    Node<T> producerNode() {
        return this.producerNodeRef.get();
    }

    void setConsumerNode(Node<T> node) {
        this.consumerNodeRef.lazySet(node);
    }

    Node<T> swapProducerNode(Node<T> node) {
        return this.producerNodeRef.getAndSet(node);
    }

    @Override
    public boolean isEmpty() {
        return peekConsumerNode() == producerNode();
    }

    @Override
    public boolean offer(T t) {
        if(t != null) {
            Node<T> temp = new Node<>(t);
            // getAndSet hands each concurrent producer a distinct predecessor to link, so appends
            // are never lost even without a lock.
            swapProducerNode(temp).setNext(temp);
            return true;
        }
        throw new NullPointerException("Null is not a valid element");
    }

    @Override
    public T poll() {
        Node<T> consumerNode = consumerNode();
        Node<T> consumerNodeNext = consumerNode.nextNode();

        if (consumerNodeNext != null) {
            // Example: offer(a) then poll(): sentinel S links to A, a is returned, A's value is
            // cleared and A becomes the sentinel, so isEmpty then compares A with tail A and
            // returns true.
            T value = consumerNodeNext.takeValue();
            setConsumerNode(consumerNodeNext);
            return value;
        } else if (consumerNode == producerNode()) {
            return null;
        } else {
            // A producer has swapped in its node but not linked it yet; wait for the link.
            do {
                consumerNodeNext = consumerNode.nextNode();
            } while (consumerNodeNext == null);
            T value = consumerNodeNext.takeValue();
            setConsumerNode(consumerNodeNext);
            return value;
        }
    }
}
