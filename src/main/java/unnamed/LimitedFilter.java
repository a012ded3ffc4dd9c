/*
 * Keeps at most limit children of a node that also lie inside a RangeFilter's bounds, counted from
 * the start or from the end of the index order. updateFullNode rebuilds that window by walking
 * every child, while updateChild applies a single child change and can evict the window's boundary
 * child or pull the next candidate in from the complete-child source. Changes are recorded as
 * CHILD_ADDED, CHILD_REMOVED and CHILD_CHANGED entries in the accumulator when one is given. Range
 * checks come from the RangeFilter, ordering from the NodeIndex, and the wrapped IndexedFilter
 * applies plain updates while the window still has room.
 */
package unnamed;

import java.util.Iterator;

public final class LimitedFilter implements NodeFilter {
    public final RangeFilter rangeFilter;
    public final NodeIndex comparator;
    /**
     * Maximum number of children kept; taken from the query parameters, which must set it.
     */
    public int limit;
    /**
     * True when the window is counted from the end of the index order.
     */
    public boolean reverse;

    public LimitedFilter(QueryParams integerFilter) {
        this.rangeFilter = new RangeFilter(integerFilter);
        this.comparator = integerFilter.index;
        if (integerFilter.limit == null) {
            // Thrown before any field past the range filter and index is set.
            throw new IllegalArgumentException("Cannot get limit if limit has not been set");
        }
        this.limit = integerFilter.limit;
        this.reverse = !integerFilter.viewFromLeft;
    }

    @Override
    public final IndexedNode updatePriority(IndexedNode sourceNode, SnapshotData children) {
        // Priority changes have no effect on which children are kept, so the node is passed
        // through unchanged.
        return sourceNode;
    }

    @Override
    public final IndexedFilter getIndexedFilter() {
        return this.rangeFilter.indexedFilter;
    }

    @Override
    public final boolean filtersNodes() {
        return true;
    }

    @Override
    public final IndexedNode updateFullNode(IndexedNode snap, IndexedNode indexedNode, ChangeAccumulator accumulator) {
        IndexedNode resultChildren;
        // A leaf or empty input gives an empty window.
        if (indexedNode.node.isLeaf() || indexedNode.node.isEmpty()) {
            EmptyNode empty = EmptyNode.INSTANCE;
            resultChildren = new IndexedNode(empty, this.comparator);
        } else {
            EmptyNode empty = EmptyNode.INSTANCE;
            SnapshotData strippedNode = indexedNode.node.withPriority(empty);
            resultChildren = new IndexedNode(strippedNode, indexedNode.index, indexedNode.indexed);
            Iterator indexIterator;
            NamedNode startPost;
            NamedNode endPost;
            int step;
            // In reverse the walk runs from the largest child down, the start and end posts swap,
            // and step -1 flips every comparison.
            if (this.reverse) {
                indexedNode.ensureIndexed();
                if (ObjectUtils.equal(indexedNode.indexed, IndexedNode.FALLBACK)) {
                    indexIterator = indexedNode.node.reverseIterator();
                } else {
                    indexIterator = new IndexedChildren.EntryIterator(indexedNode.indexed.entries.descendingIterator());
                }
                startPost = this.rangeFilter.endPost;
                endPost = this.rangeFilter.startPost;
                step = -1;
            } else {
                indexIterator = indexedNode.iterator();
                startPost = this.rangeFilter.startPost;
                endPost = this.rangeFilter.endPost;
                step = 1;
            }
            boolean foundStartPost = false;
            int count = 0;
            while (indexIterator.hasNext()) {
                NamedNode child = (NamedNode) indexIterator.next();
                // Once a child reaches the start post, every later child is past it as well, so
                // the flag never resets.
                if (!foundStartPost && this.comparator.compare(startPost, child) * step <= 0) {
                    foundStartPost = true;
                }
                // A child stays only if the count is below the limit and it lies no further than
                // the end post; with limit 2 and children a, b, c all in range, a and b stay and c
                // is removed, or c and b stay in reverse.
                boolean inRange = foundStartPost && count < this.limit && this.comparator.compare(child, endPost) * step <= 0;
                if (inRange) {
                    count++;
                } else {
                    EmptyNode removed = EmptyNode.INSTANCE;
                    resultChildren = resultChildren.updateChild(child.name, removed);
                }
            }
        }
        // Passing the new window through the wrapped filter lets it record the differences from
        // the old snapshot in the accumulator.
        this.rangeFilter.indexedFilter.updateFullNode(snap, resultChildren, accumulator);
        return resultChildren;
    }

    @Override
    public final NodeIndex getIndex() {
        return this.comparator;
    }

    @Override
    public final IndexedNode updateChild(IndexedNode indexedNode, ChangeVisitor key, SnapshotData newChild, PathKey path, NodeFilter.CompleteChildSource source, ChangeAccumulator optChangeAccumulator) {
        IndexedNode result = indexedNode;
        SnapshotData newChild2 = newChild;
        NamedNode changedEntry = new NamedNode(key, newChild);
        RangeFilter rangeFilter = this.rangeFilter;
        // A child outside the range is treated as a deletion, so it can never enter the window.
        if (!rangeFilter.matches(changedEntry)) {
            newChild2 = EmptyNode.INSTANCE;
        }
        if (indexedNode.node.getChild(key).equals(newChild2)) {
            return indexedNode;
        }
        SnapshotData resultChildren = indexedNode.node;
        // While the window has room, no other child has to leave, so the wrapped filter applies
        // the change directly.
        if (resultChildren.childCount() < this.limit) {
            return rangeFilter.indexedFilter.updateChild(indexedNode, key, newChild2, path, source, optChangeAccumulator);
        }
        resultChildren.childCount();
        char[] chars = Utilities.CHARS;
        NamedNode newChildEntry = new NamedNode(key, newChild2);
        boolean reverse = this.reverse;
        NamedNode boundaryEntry;
        // boundaryEntry is taken from the first or last indexed entry depending on reverse, and is
        // null when the node holds no ChildrenSnapshot.
        if (reverse) {
            if (resultChildren instanceof ChildrenSnapshot) {
                indexedNode.ensureIndexed();
                if (ObjectUtils.equal(indexedNode.indexed, IndexedNode.FALLBACK)) {
                    ChangeVisitor largestChildKey = ((ChildrenSnapshot) resultChildren).children.maxKey();
                    boundaryEntry = new NamedNode(largestChildKey, resultChildren.getChild(largestChildKey));
                } else {
                    boundaryEntry = indexedNode.indexed.entries.last();
                }
            } else {
                boundaryEntry = null;
            }
        } else if (resultChildren instanceof ChildrenSnapshot) {
            indexedNode.ensureIndexed();
            if (ObjectUtils.equal(indexedNode.indexed, IndexedNode.FALLBACK)) {
                ChangeVisitor smallestChildKey = ((ChildrenSnapshot) resultChildren).children.minKey();
                boundaryEntry = new NamedNode(smallestChildKey, resultChildren.getChild(smallestChildKey));
            } else {
                boundaryEntry = indexedNode.indexed.entries.first();
            }
        } else {
            boundaryEntry = null;
        }
        boolean inRange = rangeFilter.matches(newChildEntry);
        boolean contained = resultChildren.hasChild(key);
        Event.EventType maybeAddEvent = Event.EventType.CHILD_ADDED;
        Event.EventType maybeRemoveEvent = Event.EventType.CHILD_REMOVED;
        NodeIndex boundaryCmp = this.comparator;
        // The changed child is already in the window.
        if (contained) {
            SnapshotData oldChild = resultChildren.getChild(key);
            NamedNode nextBoundary;
            // Walks the complete-child source past the boundary until it finds a child that is
            // neither the changed key nor already in the window; that child is the next candidate
            // to enter.
            for (nextBoundary = source.childAfter(boundaryCmp, boundaryEntry, reverse); nextBoundary != null; nextBoundary = source.childAfter(boundaryCmp, nextBoundary, reverse)) {
                ChangeVisitor nextKey = nextBoundary.name;
                if (!nextKey.equals(key) && !resultChildren.hasChild(nextKey)) {
                    break;
                }
            }
            // With no candidate left, cmp is 1, so a changed child that is non-empty and in range
            // always keeps its place.
            int cmp = nextBoundary == null ? 1 : reverse ? boundaryCmp.compare(newChildEntry, nextBoundary) : boundaryCmp.compare(nextBoundary, newChildEntry);
            // The new value still sorts no later than the next candidate, so it stays and only a
            // CHILD_CHANGED is reported.
            if (inRange && !newChild2.isEmpty() && cmp >= 0) {
                if (optChangeAccumulator != null) {
                    IndexedNode newSnap = IndexedNode.from(newChild2);
                    IndexedNode oldSnap = IndexedNode.from(oldChild);
                    optChangeAccumulator.track(new Change(Event.EventType.CHILD_CHANGED, newSnap, key, oldSnap));
                }
                return indexedNode.updateChild(key, newChild2);
            }
            if (optChangeAccumulator != null) {
                IndexedNode oldSnap = IndexedNode.from(oldChild);
                optChangeAccumulator.track(new Change(maybeRemoveEvent, oldSnap, key, null));
            }
            // Otherwise the child leaves the window, and the candidate takes its place if it is in
            // range.
            result = indexedNode.updateChild(key, EmptyNode.INSTANCE);
            if (nextBoundary != null && rangeFilter.matches(nextBoundary)) {
                SnapshotData nextNode = nextBoundary.node;
                ChangeVisitor nextKey = nextBoundary.name;
                if (optChangeAccumulator != null) {
                    IndexedNode nextSnap = IndexedNode.from(nextNode);
                    optChangeAccumulator.track(new Change(maybeAddEvent, nextSnap, nextKey, null));
                }
                result = result.updateChild(nextKey, nextNode);
            }
            return result;
        }
        // A child not yet in the window enters only if it is non-empty, in range and sorts no
        // later than the boundary entry in the current direction.
        if (!newChild2.isEmpty() && inRange
                && (reverse ? boundaryCmp.compare(newChildEntry, boundaryEntry) : boundaryCmp.compare(boundaryEntry, newChildEntry)) >= 0) {
            if (optChangeAccumulator != null) {
                ChangeVisitor boundaryKey = boundaryEntry.name;
                IndexedNode boundarySnap = IndexedNode.from(boundaryEntry.node);
                optChangeAccumulator.track(new Change(maybeRemoveEvent, boundarySnap, boundaryKey, null));
                IndexedNode newSnap = IndexedNode.from(newChild2);
                optChangeAccumulator.track(new Change(maybeAddEvent, newSnap, key, null));
            }
            // Adding the new child and dropping the boundary entry keeps the child count at the
            // limit.
            result = indexedNode.updateChild(key, newChild2).updateChild(boundaryEntry.name, EmptyNode.INSTANCE);
        }
        // When the new child does not qualify, the node is returned unchanged.
        return result;
    }
}
