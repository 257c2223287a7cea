/*
 * Sends the app's SearchRequest and PlayTrackRequest to the server that AppHost starts, then
 * checks the parsed responses, the paging on a repeated query and how failures arrive. The send
 * helper turns the callback API into a blocking call by polling until the listener has fired. The
 * last test builds a SearchResponse from a hand-made map to pin its parsing rules without the
 * network.
 */
package com.animemusic.nightcore.anime

import app.core.BaseRequest
import app.core.BaseResponse
import app.request.PlayTrackRequest
import app.request.SearchRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's requests against the server stand-in, and SearchResponse's parsing rules. */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    @Before
    fun setUp() = AppHost.start()

    @After
    fun tearDown() = AppHost.stop()

    /** Sends the request as the callers do and waits for the answer on the main thread. */
    private fun <T : BaseResponse> send(request: BaseRequest): T {
        // The answer only comes through the callback, so it is captured in a var and polled for.
        var answer: BaseResponse? = null
        request.execute { answer = it }
        AppHost.waitUntil { answer != null }
        // The cast is unchecked because T is erased, so a wrong type argument fails only where a
        // field of the response is read.
        @Suppress("UNCHECKED_CAST")
        return answer as T
    }

    private fun search(query: String, type: Int) = SearchRequest().apply { setQuery(query); setType(type) }

    @Test
    fun searchFillsTracksAndPlaylistsByType() {
        val all = send<SearchRequest.SearchResponse>(search("piano anime", 1))
        assertEquals(0, all.status)
        assertEquals(listOf("tk04", "tk09", "tk19", "tk31", "tk33"), all.tracks.map { it.trackId })
        val live = all.tracks[1]
        assertEquals("Anime Piano Live Session", live.title)
        assertEquals("Kumo Ensemble", live.artist)
        assertEquals(0L, live.duration)
        assertEquals(12870L, live.view)
        assertEquals(184L, all.tracks[0].duration)
        assertEquals(listOf("pl05"), all.playlists.map { it.playlistId })
        assertEquals("Piano Discover Collection", all.playlists[0].title)
        assertEquals(6L, all.playlists[0].trackCount)

        // type 2 asks for tracks only (search screen, home rows), type 3 for playlists only
        val tracks = send<SearchRequest.SearchResponse>(search("piano anime", 2))
        // Type 2 returns the same tracks as type 1, so narrowing by type leaves the track results
        // unchanged.
        assertEquals(all.tracks, tracks.tracks)
        assertTrue(tracks.playlists.isEmpty())
        val playlists = send<SearchRequest.SearchResponse>(search("piano anime", 3))
        assertTrue(playlists.tracks.isEmpty())
        assertEquals(all.playlists, playlists.playlists)
    }

    @Test
    fun theSameQueryGoesOnToTheNextPageAndANewQueryStartsAgain() {
        val request = search("anime", 2)
        val first = send<SearchRequest.SearchResponse>(request).tracks.map { it.trackId }
        // Setting the same query again continues paging: the second call returns tk11 to tk20.
        request.setQuery("anime")
        val second = send<SearchRequest.SearchResponse>(request).tracks.map { it.trackId }
        assertEquals((1..10).map { "tk%02d".format(it) }, first)
        assertEquals((11..20).map { "tk%02d".format(it) }, second)

        // A different query starts again from its own first page.
        request.setQuery("nightcore anime")
        val other = send<SearchRequest.SearchResponse>(request).tracks.map { it.trackId }
        assertEquals(listOf("tk01", "tk05", "tk06", "tk13", "tk25", "tk27", "tk35"), other)
    }

    @Test
    fun failuresReachTheListenerWithANonZeroStatus() {
        val unknown = PlayTrackRequest()
        // The server refuses an unknown id, so the listener gets a non-zero status and a null url.
        unknown.params["videoID"] = "no-such-track"
        val refused = send<PlayTrackRequest.TrackUrlResponse>(unknown)
        assertNotEquals(0, refused.status)
        assertNull(refused.url)

        // After AppHost.stop() the request fails, yet the response still reaches the listener,
        // with both lists empty.
        AppHost.stop()
        val down = send<SearchRequest.SearchResponse>(search("anime", 2))
        assertNotEquals(0, down.status)
        assertTrue(down.tracks.isEmpty() && down.playlists.isEmpty())
    }

    @Test
    fun searchResponseSkipsUntypedItemsAndReadsNullViewsAsZero() {
        fun track(id: String, view: String) =
            mapOf("type" to "track", "trackId" to id, "title" to id, "view" to view, "duration" to 60)
        // Items with no type or an unknown type are skipped, and the type match ignores case, as
        // PLAYLIST shows. The view "null" reads as 0 and " 42 " is trimmed to 42.
        val items = arrayListOf<Map<String, Any>>(
            mapOf("trackId" to "untyped", "title" to "no type", "view" to "1"),
            track("a", "null"),
            mapOf("type" to "channel", "title" to "other type"),
            mapOf("type" to "PLAYLIST", "playlistID" to "p", "title" to "P", "videoCount" to 3),
            track("b", " 42 "),
            track("c", "many"),
            track("d", "7"),
        )
        // The items go under the "array" key, where SearchResponse reads them.
        val response = SearchRequest().SearchResponse(BaseResponse(hashMapOf("array" to items), null))
        // "many" is not a number: parsing stops there, the items before it stay
        assertEquals(listOf("a", "b"), response.tracks.map { it.trackId })
        assertEquals(listOf(0L, 42L), response.tracks.map { it.view })
        assertEquals(60L, response.tracks[0].duration)
        assertEquals(listOf("p"), response.playlists.map { it.playlistId })
    }
}
