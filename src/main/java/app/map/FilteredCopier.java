/*
 * Copies positions and items from a source Diagram into a target through GraphCopier's prepare,
 * clone, make and finish steps, skipping anything the optional insertion filter rejects.
 * copyNodes, copyEdges and copyAll all funnel into copyInto. It copies positions first and records
 * each original-to-copy pair in the position map. It then copies items, whose endpoints are looked
 * up in that map or created on demand through the Copier. A null filter accepts everything.
 */
package app.map;

import g.B.Diagram;
import g.B.Item;
import g.B.ItemCursor;
import g.B.ItemListBuilder;
import g.B.Position;
import g.B.PositionCursor;
import g.B.PositionListBuilder;
import g.q.CopyContext;
import g.q.GraphCopier;
import java.util.Map;

final class FilteredCopier extends GraphCopier
{
	private final Copier copier;
	private final InsertionFilter insertionFilter;

	FilteredCopier(Copier copier, CopyContext context, InsertionFilter insertionFilter)
	{
		super(context);
		this.copier = copier;
		this.insertionFilter = insertionFilter;
	}

	/**
	 * Collects the source positions that the filter accepts into a new list; with no filter, every
	 * position is kept.
	 */
	protected PositionCursor filterNodes(Diagram source)
	{
		final PositionListBuilder builder;
		final PositionCursor nodes;
		Position position;
		builder = new PositionListBuilder();
		nodes = source.positions();
		while (nodes.hasNext())
		{
			position = nodes.next();
			if (insertionFilter != null)
			{
				if (!insertionFilter.acceptInsertion(position))
				{
					nodes.advance();
					continue;
				}
			}
			builder.add(position);
			nodes.advance();
		}
		return builder.build();
	}

	/**
	 * Same as filterNodes, but for the source's items.
	 */
	protected ItemCursor filterEdges(Diagram source)
	{
		final ItemListBuilder builder;
		final ItemCursor edges;
		Item edge;
		builder = new ItemListBuilder();
		edges = source.items();
		while (edges.hasNext())
		{
			edge = edges.next();
			if (insertionFilter != null)
			{
				if (!insertionFilter.acceptInsertion(edge))
				{
					edges.advance();
					continue;
				}
			}
			builder.add(edge);
			edges.advance();
		}
		return builder.build();
	}

	/**
	 * Passing null items means that only the position loop in copyInto runs, though prepare and
	 * finish still run.
	 */
	void copyNodes(Diagram source, PositionCursor positions, Diagram target, PositionListBuilder newNodesTarget)
	{
		copyInto(getContext(), source, positions, null, target, newNodesTarget, null);
	}

	/**
	 * Passing null positions leaves posMap holding only what prepare put there, so each endpoint
	 * goes through resolveNode's fallback to the Copier.
	 */
	void copyEdges(Diagram source, ItemCursor items, Diagram target, ItemListBuilder newEdgesTarget)
	{
		copyInto(getContext(), source, null, items, target, null, newEdgesTarget);
	}

	void copyAll
	(
		Diagram source,
		PositionCursor positions,
		ItemCursor items,
		Diagram target,
		PositionListBuilder newNodesTarget,
		ItemListBuilder newEdgesTarget
	)
	{
		copyInto(getContext(), source, positions, items, target, newNodesTarget, newEdgesTarget);
	}

	private void copyInto
	(
		CopyContext context,
		Diagram source,
		PositionCursor positions,
		ItemCursor items,
		Diagram target,
		PositionListBuilder newNodesTarget,
		ItemListBuilder newEdgesTarget
	)
	{
		Position position;
		Position copiedPos;
		Position finalSource;
		Position finalTarget;
		Item item;
		Item copiedItem;
		Map posMap;
		Map itemMap;
		// prepare must run before the maps are fetched; finish receives both maps even when a
		// cursor is null or empty.
		prepare(context, source, target);
		posMap = getPositionMap();
		if (positions != null)
		{
			while (positions.hasNext())
			{
				position = positions.next();
				if (insertionFilter != null)
				{
					if (!insertionFilter.acceptInsertion(position))
					{
						positions.advance();
						continue;
					}
				}
				// A null clone is neither mapped nor reported, so items touching that position
				// fall back to Copier.copyPosition in resolveNode.
				copiedPos = clonePosition(context, target, position);
				if (copiedPos != null)
				{
					posMap.put(position, copiedPos);
					if (newNodesTarget != null)
					{
						newNodesTarget.add(copiedPos);
					}
				}
				positions.advance();
			}
		}
		// Items are handled after positions so that endpoints copied in this same call are already
		// in posMap.
		itemMap = getItemMap();
		if (items != null)
		{
			while (items.hasNext())
			{
				item = items.next();
				if (insertionFilter != null)
				{
					if (!insertionFilter.acceptInsertion(item))
					{
						items.advance();
						continue;
					}
				}
				finalSource = resolveNode(source, item.getSource(), target, posMap);
				finalTarget = resolveNode(source, item.getTarget(), target, posMap);
				// An item is dropped, and not mapped, when either endpoint resolves to null.
				if (finalSource == null || finalTarget == null)
				{
					items.advance();
					continue;
				}
				copiedItem = makeItem(context, target, finalSource, finalTarget, item);
				if (copiedItem != null)
				{
					itemMap.put(item, copiedItem);
					if (newEdgesTarget != null)
					{
						newEdgesTarget.add(copiedItem);
					}
				}
				items.advance();
			}
		}
		finish(context, source, target, posMap, itemMap);
	}

	// returns the already copied node, or lets the copier create one
	private Position resolveNode(Diagram source, Position node, Diagram target, Map nodeMap)
	{
		Position copiedNode;
		// A hit reuses the copy made earlier in this pass; nodes returned by the copier are not
		// stored in nodeMap here.
		copiedNode = (Position)nodeMap.get(node);
		if (copiedNode != null)
		{
			return copiedNode;
		}
		return Copier.copyPosition(copier, source, node, target);
	}
}
