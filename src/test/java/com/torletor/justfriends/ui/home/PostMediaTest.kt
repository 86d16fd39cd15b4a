package com.torletor.justfriends.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.PlayerView
import com.sun.net.httpserver.HttpServer
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.video_player.PlayVideoActivity
import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.net.InetSocketAddress

/** Playing a post's video and audio, its pictures, a link's preview, and the live users strip. */
@RunWith(RobolectricTestRunner::class)
class PostMediaTest : FeedTest() {

    /** The data source of the last MediaPlayer the app made. */
    private var played: () -> DataSource? = { null }

    @Before
    fun watchMediaPlayers() {
        ShadowMediaPlayer.setCreateListener { _, shadow -> played = { shadow.dataSource } }
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun playingAVideoOpensThePlayerOnItsAddress() {
        val me = newUser()
        val video = post(me, "video", "watch", video = true)
        val home = openHome(me)
        row(home, 0).findViewById<View>(R.id.iv_play).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, intent.component!!.className)

        val player = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup().get()
            .findViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(video.video, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(player.playWhenReady)
    }

    @Test
    fun playingAnAudioPostOpensAPlayerThatClosingReleases() {
        val me = newUser()
        val audio = post(me, "audio", "listen", audio = true)
        val home = openHome(me)
        row(home, 0).findViewById<View>(R.id.iv_play).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val view = dialog.findViewById<PlayerView>(R.id.exoplayerView)
        assertEquals(audio.audio, view.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        dialog.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(dialog.isShowing)
        waitUntil { view.player == null }
    }

    @Test
    fun aPictureOpensWithItsRecordingAndItsMenuRemovesThePost() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        val post = post(friend, "image", "look and listen", images = 1, audio = true)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(post.audio), ShadowMediaPlayer.MediaInfo(3000, 0))
        val home = openHome(me)
        val pager = row(home, 0).findViewById<ViewPager2>(R.id.view_pager)
        val pages = pager.getChildAt(0) as RecyclerView
        waitUntil { pages.findViewHolderForAdapterPosition(0) != null }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_post).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.menu_icon).visibility)
        waitUntil { played() != null }
        assertEquals(DataSource.toDataSource(post.audio), played())
        dialog.findViewById<View>(R.id.menu_icon).performClick()
        choose(R.id.remove_post)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Remove Post Successfully." }
        assertFalse(dialog.isShowing)
        assertEquals(0, feed(home).adapter!!.itemCount)
    }

    @Test
    fun aLinkInAPostShowsThePagesPreview() {
        val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        page.createContext("/article") { exchange ->
            val html = """<html><head><title>Plain title</title>
                <meta property="og:title" content="An article worth reading">
                <meta property="og:description" content="What it is about"></head><body></body></html>""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, html.size.toLong())
            exchange.responseBody.use { it.write(html) }
        }
        page.start()
        try {
            val me = newUser()
            post(me, "text", "read http://127.0.0.1:${page.address.port}/article today")
            val home = openHome(me)
            val preview = row(home, 0).findViewById<RichLinkViewTwitter>(R.id.richLinkView)
            waitUntil { preview.visibility == View.VISIBLE }
            assertTrue(texts(preview).containsAll(listOf("An article worth reading", "What it is about")))
            preview.performClick()
            val opened = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("http://127.0.0.1:${page.address.port}/article", opened.dataString)
        } finally {
            page.stop(0)
        }
    }
}
