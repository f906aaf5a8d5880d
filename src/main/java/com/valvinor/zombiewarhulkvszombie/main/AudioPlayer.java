package com.valvinor.zombiewarhulkvszombie.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;

/**
 * Plays the sound effects and the menu music, and nothing while the audio preference is off.
 * Each sound is loaded the first time it is played and kept.
 */
public class AudioPlayer {
    private static final ObjectMap<String, Sound> sounds = new ObjectMap<>();
    private static Music music;

    /**
     * Plays sounds/&lt;name&gt;.wav once.
     */
    public static void playSound(String name) {
        if (!Pref.isPlayAudio()) {
            return;
        }
        Sound sound = sounds.get(name);
        if (sound == null) {
            sound = Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".wav"));
            sounds.put(name, sound);
        }
        sound.play();
    }

    /**
     * Starts the looping menu music, or stops it. Stopping works with audio off too, since
     * turning audio off is when it is needed.
     */
    public static void playMusic(boolean play) {
        if (play && Pref.isPlayAudio()) {
            if (music == null) {
                music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music.wav"));
                music.setLooping(true);
            }
            if (!music.isPlaying()) {
                music.play();
            }
        } else if (music != null) {
            music.stop();
        }
    }
}
