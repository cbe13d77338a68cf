/*
 * Declares the two Retrofit calls to the erase server and a wrapper for suspending calls. The
 * wrapper turns any exception thrown by the call into an error result instead of letting it reach
 * the caller.
 */
package api

import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.network.model.ScanObjectResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The erase server: finds the objects in a photo and erases what is chosen. */
interface EraseApi {
    @POST("erase")
    suspend fun eraseObject(@Body model: EraseObjectModel): EraseObjectResponse

    /**
     * The language goes as the lang query parameter, and the scan model is sent as the JSON body.
     */
    @POST("scan")
    suspend fun scan(@Query("lang") language: String, @Body model: ScanObjectModel): ScanObjectResponse
}

/** A failed call (no answer, an error status, a bad body) becomes CustomResult.Error. */
suspend fun <T> safeApiCall(call: suspend () -> T): CustomResult<T> =
    try {
        // call() runs in the caller's coroutine, and its value is wrapped only when it finishes
        // without throwing.
        CustomResult.Success(call())
    } catch (e: Exception) {
        CustomResult.Error(e)
    }
