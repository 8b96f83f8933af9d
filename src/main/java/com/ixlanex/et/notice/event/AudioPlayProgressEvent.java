/*
 * Carries one playback progress value and a frame count, stamped with the event time inherited
 * from BaseEvent.
 */
package com.ixlanex.et.notice.event;

public class AudioPlayProgressEvent extends BaseEvent
{
    private int progress;
    private int currentFrames;

    public AudioPlayProgressEvent(int progress,int currentFrames)
    {
        this.progress = progress;
        this.currentFrames = currentFrames;
    }

    public int getCurrentFrames()
    {
        return currentFrames;
    }

    public int getProgress()
    {
        return progress;
    }

    @Override
    public String toString()
    {
        // evenTime is the inherited timestamp taken when the event was constructed.
        return "AudioPlayProgressEvent{" +
             "progress=" + progress +
             ", currentFrames=" + currentFrames +
             ", evenTime=" + evenTime +
             '}';
    }

}
