/*
 * Reports a recording state, STATE_START or STATE_STOP, with an optional time string; the
 * one-argument constructor leaves time null.
 */
package com.obtevan.photodive.entity;

/**
 * @ClassName EventVideoTimeBean
 * @Description 录像时间事件数据
 */
public class EventVideoTimeBean {

    public static final int STATE_START = 0;
    public static final int STATE_STOP = 1;
    public int state;
    public String time;

    public EventVideoTimeBean(int state) {
        this.state = state;
    }

    public EventVideoTimeBean(int state, String time) {
        this.state = state;
        this.time = time;
    }
}
