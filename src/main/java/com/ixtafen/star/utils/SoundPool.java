package com.ixtafen.star.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundPool implements C {
    private static Sound collide_sound, over_sound;

    /**
     * initialize must run first, or the sound fields are null. The option is read on every call, so
     * a toggle applies at once.
     */
    public static void playSound(SOUND_TYPE id) {
        boolean isSoundOn = GameInfo.getSoundOption();
        if (isSoundOn) {
            switch (id) {
                case COLLIDE_SOUND:
                    collide_sound.play();
                    break;
                case GAMEOVE_SOUND:
                    over_sound.play();
                    break;
            }
        }
    }

    public static void initialize() {
        if (collide_sound != null) {
            collide_sound.dispose();
            over_sound.dispose();
        }
        collide_sound = Gdx.audio.newSound(Gdx.files.internal("sound/bounce.mp3"));
        over_sound = Gdx.audio.newSound(Gdx.files.internal("sound/gameover.mp3"));
    }
}
