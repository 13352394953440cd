/*
 * Static audio helper: InitSndManager stores the context, reads the music-stream volume ratio and
 * loads six effects into a SoundPool. PlayMusic creates a MediaPlayer per track and StopMusic
 * releases it. FlushSndManager frees both. ms_bSound gates all playback, and every exception is
 * swallowed.
 */
package com.renrolia.footballchampionship;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SndManager extends Activity
{
	static final boolean  SOUND_SUPPORTED = true;

	/**
	 * False by default, so PlayMusic and PlayFX do nothing until it is set.
	 */
	static boolean	ms_bSound;
	
	static final byte FX_NOSOUND = 0;	
	static final byte FX_SELECT = 1;
	static final byte FX_CONFIRM = 2;
	static final byte FX_WHISTLE = 3;
	static final byte FX_BALL = 4;
	static final byte FX_GOAL = 5;
	static final byte FX_END = 6;
	
	static final byte NUM_FXS = 6;
	static final byte NUM_MUSICS = 3;
	static final byte MUSIC_NOSOUND = -1;
	static final byte MUSIC_MENU = 0;	
	static final byte MUSIC_WIN = 1;
	static final byte MUSIC_LOSE = 2;

	static private Context ms_vContext;
	private static AudioManager ms_vAudioManager;
	
	private static SoundPool ms_vFXPool;
	private static final int[] FX_FILE = new int[] {
														R.raw.s1,
														R.raw.s2,
														R.raw.s3,
														R.raw.s4,
														R.raw.s5,
														R.raw.s6
													};
	
	private static MediaPlayer ms_vMusicPlayer;
	public static int ms_iCurrentClip;
	
	private static final int[] MUSIC_FILE = new int[] {
														R.raw.s0,
														R.raw.s7,
														R.raw.s8
													};
	
	/**
	 * Ratio from 0 to 1 of the music stream, read once at init and used for music; effects
	 * recompute theirs on each play.
	 */
	public static float ms_fVolume; //Sound volume


	static void InitSndManager(Context _vContext)
    {
        try
        {

            ms_vContext = _vContext;
            ms_vAudioManager = (AudioManager)ms_vContext.getSystemService(Context.AUDIO_SERVICE);

            final float streamVolumeCurrent = (float)ms_vAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            ms_fVolume = streamVolumeCurrent / (float)ms_vAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // At most six effect streams at once on the music stream.
            ms_vFXPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

            for(int i = 0; i < FX_FILE.length; i++ )
                ms_vFXPool.load(_vContext, FX_FILE[i], 1 );

        }
        catch(Exception e)
        {

        }


	}


	static void PlayMusic( int _iMusicID, boolean _bLoop )
    {
        if(ms_bSound == true)
        {

            try
            {
                if(ms_vMusicPlayer != null)
                {
                    // A request for the track already playing returns early; a paused or finished
                    // copy of it is stopped and created again.
                    if(ms_iCurrentClip == _iMusicID)
                    {
                        if(ms_vMusicPlayer.isPlaying())
                            return;
                    }

                    StopMusic();
                }

                // MUSIC_NOSOUND (-1) as index throws, and the catch sets the current clip to
                // MUSIC_NOSOUND.
                ms_vMusicPlayer = MediaPlayer.create(ms_vContext, MUSIC_FILE[_iMusicID]);
                ms_vMusicPlayer.setLooping(_bLoop);
                ms_vMusicPlayer.setVolume(ms_fVolume, ms_fVolume);
                ms_vMusicPlayer.start();
                ms_iCurrentClip = _iMusicID;
            }
            catch(Exception e){ ms_iCurrentClip = MUSIC_NOSOUND; }
        }
    }

    /**
     * Pausing keeps the player, so UnpauseMusic resumes it with start.
     */
    public static void PauseMusic()
    {
        try
        {
            if(ms_vMusicPlayer != null)
                ms_vMusicPlayer.pause();
         }
        catch(Exception e){}

    }

    public static void UnpauseMusic()
    {

        try
        {

            if(ms_vMusicPlayer != null)
                ms_vMusicPlayer.start();
        }
        catch(Exception e){}
    }

	static void StopMusic()
    {
        try
        {
            if(ms_vMusicPlayer != null)
            {
                ms_vMusicPlayer.stop();
                // Nulling after release marks no player, so the null checks in the other music
                // methods skip it.
                ms_vMusicPlayer.release();
                ms_vMusicPlayer = null;
            }


            ms_iCurrentClip = MUSIC_NOSOUND;
        }
        catch(Exception e){}
    }
	
	
	static void PlayFX( int _iFXID )
    {
        // The FX constant goes straight to SoundPool as a sound ID, so FX_FILE order must match
        // FX_SELECT to FX_END; the > 0 test filters out FX_NOSOUND. ms_iCurrentClip stays the
        // music's, since effect and music ids overlap.
        if(ms_bSound == true && _iFXID > 0)
        {
            try
            {

                // Re-reading the volume here lets system volume changes reach effects.
                final float streamVolumeCurrent = (float)ms_vAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                final float fVolume = streamVolumeCurrent / (float)ms_vAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                ms_vFXPool.play(_iFXID, fVolume, fVolume, 1, 0, 1.0f);
            }
            catch(Exception e){}

        }
    }


	static void FlushSndManager()
    {
        try
        {
            // If releasing the pool throws, the catch also skips StopMusic.
            ms_vFXPool.release();
            ms_vFXPool = null;
            StopMusic();
        }
        catch(Exception e){}
    }
	

}
