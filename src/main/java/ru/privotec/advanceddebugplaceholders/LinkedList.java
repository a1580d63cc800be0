/*
 * Doubly linked list with a size counter. Items are only added at the head, and are removed by
 * cutting off a node together with every node after it. PacketsCounter uses it to keep timestamps
 * with the newest first.
 */
package ru.privotec.advanceddebugplaceholders;

public class LinkedList<T> {

    private int size;

    public int getSize()
    {
        return size;
    }

    private Node<T> Head;
    public Node<T> getHead()
    {
        return Head;
    }

    private Node<T> End;
    public Node<T> getEnd() {
        return End;
    }

    public void addFirst(T value)
    {
        size++;

        var newHead = new Node<T>();
        newHead.value = value;

        if(Head != null)
        {
            newHead.next = Head;
            Head.previous = newHead;
        }

        Head = newHead;

        // The first node ever added stays the end until removeChain moves End back.
        if(End == null) End = newHead;
    }

    // Cuts off the given node and everything after it
    public void removeChain(Node<T> start)
    {
        var previous = start.previous;
        if (previous != null) previous.next = null;
        else Head = null;
        End = previous;

        // This accounts for the start node itself; the loop then subtracts one for each node after
        // it, so size drops by the length of the cut tail.
        size--;

        while (start.next != null)
        {
            start = start.next;
            size--;
        }
    }


    public class Node<T>
    {
        private T value;
        private Node<T> next;
        private Node<T> previous;


        public Node<T> getNext() {
            return next;
        }

        public Node<T> getPrevious() {
            return previous;
        }

        public T getValue()
        {
            return value;
        }
    }
}
