/*
 * Defines int state codes for posted events and wraps one code with an optional payload. The state
 * is fixed at construction, while the message can be set afterward.
 */
package com.brasatia.event;

/**
 * The app's EventBus message: a state code and an optional payload.
 */
public class BussEvent {

    public static final int Will_Pay = 1;
    public static final int After_Pay = 2;
    public static final int Pay_Fail = 3;
    public static final int Pay_Canale = 4;
    public static final int Pay_Nomechine = 5;
    public static final int After_Comment = 6;
    public static final int USER_INFO_REFUSH = 7;
    public static final int Exit_Login = 8;
    public static final int MYCOLLECTIONFRAGMENT = 9;
    public static final int Choose_Channel = 10;

    private final int state;
    /**
     * message is null unless setMessage is called, and it is an Object, so receivers must cast it
     * according to the state they see.
     */
    private Object message;

    public BussEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }
}
