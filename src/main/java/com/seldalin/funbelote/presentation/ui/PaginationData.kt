/*
 * Keeps a window of paged items fetched through the abstract dataFromNetwork, tracking the server
 * total and the offsets of the first and last loaded pages. loadFirstData and loadUserFocusData
 * replace the window. loadTopData then prepends earlier pages and loadBottomData appends later
 * ones. The top and bottom loaders move their offset before the request and restore it if the
 * request fails.
 */
package com.seldalin.funbelote.presentation.ui

import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.error.ServerError

abstract class PaginationData<T> {

    companion object {
        /**
         * Page size for every request except a shortened top page.
         */
        const val DATA_SIZE = 50
    }

    /**
     * Refreshed from every successful response; loadBottomData stops once the next page would
     * start at or past it.
     */
    var dataTotalSize: Int = 0
    /**
     * Offset of the earliest page in dataTotal; zero means nothing lies above it.
     */
    private var firstOffsetLoaded = 0
    /**
     * Offset of the latest page appended to dataTotal.
     */
    private var lastOffsetLoaded = 0
    /**
     * Loaded items in offset order: top pages go in at index 0 and bottom pages at the end.
     */
    val dataTotal: MutableList<T> = mutableListOf()

    abstract suspend fun dataFromNetwork(vararg args: Any?, offset: Int, size: Int): Result<PagedResult<T>>

    suspend fun loadFirstData(vararg args: Any?, onSuccess: ((data: PagedResult<T>) -> Unit) = {}, onError: ((ServerError) -> Unit)? = null) {

        when (val result = dataFromNetwork(*args, offset = 0, size = DATA_SIZE)) {
            is Result.Success -> {

                dataTotalSize = result.success.totalSize
                firstOffsetLoaded = result.success.offset
                lastOffsetLoaded = firstOffsetLoaded
                dataTotal.clear()
                dataTotal.addAll(result.success.items)

                //plus d'une page disponible : on demande la réinitialisation du scroll
                if (result.success.totalSize > DATA_SIZE) {
                    result.success.shouldResetScroll = true
                }

                onSuccess(result.success)
            }

            is Result.Error -> {

                onError?.invoke(result.dataError)
            }
        }
    }

    suspend fun loadTopData(vararg args: Any?, onSuccess: ((data: PagedResult<T>) -> Unit) = {}, onError: ((ServerError) -> Unit)? = null) {

        if (firstOffsetLoaded == 0) {
            return
        }

        var size = DATA_SIZE

        // Clamps a partial first page. For example, if firstOffsetLoaded is 20, the offset is -30,
        // so it becomes 0 with size 20, which fetches only the 20 missing items without overlap.
        var offset = firstOffsetLoaded - DATA_SIZE
        if (offset < 0) {
            val negativePart = 0 - offset
            offset = 0
            size = DATA_SIZE - negativePart
        }

        // Updated before the request, so a second call made meanwhile computes the next page up.
        firstOffsetLoaded = offset

        when (val result = dataFromNetwork(*args, offset = firstOffsetLoaded, size = size)) {
            is Result.Success -> {

                dataTotalSize = result.success.totalSize
                firstOffsetLoaded = result.success.offset
                dataTotal.addAll(0, result.success.items)

                onSuccess(result.success)
            }

            is Result.Error -> {

                // offset + size always equals the previous firstOffsetLoaded. In the example
                // above, 0 + 20 restores 20.
                firstOffsetLoaded = offset + size
                onError?.invoke(result.dataError)
            }
        }
    }

    suspend fun loadBottomData(vararg args: Any?, onSuccess: ((data: PagedResult<T>) -> Unit) = {}, onError: ((ServerError) -> Unit)? = null) {

        // For example, with lastOffsetLoaded at 50 and a total of 100, 50 + 50 >= 100, so no page
        // remains and nothing is requested.
        if ((lastOffsetLoaded + DATA_SIZE) >= dataTotalSize) {
            return
        }

        lastOffsetLoaded += DATA_SIZE

        when (val result = dataFromNetwork(*args, offset = lastOffsetLoaded, size = DATA_SIZE)) {
            is Result.Success -> {

                dataTotalSize = result.success.totalSize
                lastOffsetLoaded = result.success.offset
                dataTotal.addAll(result.success.items)

                //d'autres éléments restent après la première page chargée : on demande la réinitialisation du scroll
                if (firstOffsetLoaded + DATA_SIZE < result.success.totalSize) {
                    result.success.shouldResetScroll = true
                }

                onSuccess(result.success)
            }

            is Result.Error -> {

                // Reverts the advance made before the request, so the same page is retried next
                // time.
                lastOffsetLoaded -= DATA_SIZE
                onError?.invoke(result.dataError)
            }
        }
    }

    suspend fun loadUserFocusData(vararg args: Any?, onSuccess: ((data: PagedResult<T>) -> Unit) = {}, onError: ((ServerError) -> Unit)? = null) {

        // Passes -1 instead of a real position, then anchors both offsets on the offset the result
        // reports.
        when (val result = dataFromNetwork(*args, offset = -1, size = DATA_SIZE)) {
            is Result.Success -> {

                dataTotalSize = result.success.totalSize

                firstOffsetLoaded = result.success.offset
                lastOffsetLoaded = firstOffsetLoaded

                //la liste n'est remplacée que si des éléments ont été reçus
                if (result.success.items.isNotEmpty()) {
                    dataTotal.clear()
                    dataTotal.addAll(result.success.items)
                }

                onSuccess(result.success)
            }

            is Result.Error -> {

                onError?.invoke(result.dataError)
            }
        }
    }
}
