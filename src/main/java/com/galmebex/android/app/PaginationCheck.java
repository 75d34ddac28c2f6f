/*
 * Declares one query, hasMore, that reports whether more items remain to be loaded.
 */
package com.galmebex.android.app;

public interface PaginationCheck
{
	public boolean hasMore();
}
