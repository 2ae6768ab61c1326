/*
 * Sets up level 8 and spawns its waves of enemy sprites. The constructor writes this level's
 * values into App statics and inherited fields and fills ccList, and each addDuck_RoundNN override
 * calls its superclass version and then adds a fixed wave. Every wave is built from three helpers:
 * addDuck00 drops a sprite straight down in a loop, addDuck02 slides a sprite onto a circle and
 * loops around it, and addDuck03 drops a spinning sprite with a shadow and may then circle. Every
 * helper appends a num/hp/live/duck map to the inherited duckArrayList.
 */
package com.v.steps;

import com.solnerio.fighter2.App;
import com.solnerio.fighter2.ComScene;
import com.solnerio.fighter2.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Hypotrochoid;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYHypotrochoidConfig;

import java.util.HashMap;
import java.util.Random;

public class Scene008a extends ComScene {

    /**
     * Hold the width and height of the half-scale s1_3 sprite built in the constructor; nothing
     * else in this class reads them.
     */
    public float			w,h;

    public Scene008a() {
        super();

        // These three App statics are assigned before ready() runs; the remaining settings are
        // made after it returns.
        App.LEVEL = 8;
        App.lifeScale = 1.0f;
        App.SCENE_TYPE = 1;

        ready();

        //beginning
        App.flag_flushdisplay_en = true;
        // With LEVEL set to 8 just above, this prints "step 8".
        System.out.println("step " + App.LEVEL);

        App.flag_supergun_added = true;

        ////FlyingDuck personality
        PIGTIMES = 1000;
        DUCKTIMES = 200;
        App.SCORE_DUCK = 50;
        App.SCORE_PIG = 200;
        flag_setbulletFREQ = true;

        App.BULLET_TYPE_DUCK = 6;

        // The list is cleared first so that only this level's 11 entries remain: 0, 1, then the
        // pair 2, 3 four times, then a closing 4.
        ccList.clear();
        ccList.add(0);
        ccList.add(1);
        ccList.add(2);
        ccList.add(3);
        ccList.add(2);
        ccList.add(3);
        ccList.add(2);
        ccList.add(3);
        ccList.add(2);
        ccList.add(3);
        ccList.add(4);

        // This sprite is made only to measure its half-scale size into w and h; it is never added
        // as a child here.
        float scale_duck = 0.5f;
        Sprite duckSprite;
        duckSprite = Sprite.make(R.drawable.s1_3);									////duck 1 3
        duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
        duckSprite.setAutoFit(true);

        w = duckSprite.getWidth();
        h = duckSprite.getHeight();

    }

    //level flying
    public void addDuck_Round01() {
        super.addDuck_Round01();

        // Every duck falls for T = 10 s per pass. Each wave of three starts 2 s after the previous
        // one, at delays 0, 2, 4, 6 and 8, giving 15 ducks in total.
        float T = 10.0f;
        float D = 0.0f;
        // The x positions are a quarter, three quarters and half of s.width, added in that order.
        // The start y of 1.2 × s.height is above the s.height line.
        addDuck00(s.width * 1.0f/4, s.height * 1.2f, T, D);
        addDuck00(s.width * 3.0f/4, s.height * 1.2f, T, D);
        addDuck00(s.width * 2.0f/4, s.height * 1.2f, T, D);


        D = 2.0f;
        addDuck00(s.width * 1.0f/4, s.height * 1.2f, T, D);
        addDuck00(s.width * 3.0f/4, s.height * 1.2f, T, D);
        addDuck00(s.width * 2.0f/4, s.height * 1.2f, T, D);


        D = 4.0f;
        addDuck00(s.width * 1.0f/4, s.height * 1.2f, T, D);
        addDuck00(s.width * 3.0f/4, s.height * 1.2f, T, D);
        addDuck00(s.width * 2.0f/4, s.height * 1.2f, T, D);

        D = 6.0f;
        addDuck00(s.width * 1.0f/4, s.height * 1.2f, T, D);
        addDuck00(s.width * 3.0f/4, s.height * 1.2f, T, D);
        addDuck00(s.width * 2.0f/4, s.height * 1.2f, T, D);


        D = 8.0f;
        addDuck00(s.width * 1.0f/4, s.height * 1.2f, T, D);
        addDuck00(s.width * 3.0f/4, s.height * 1.2f, T, D);
        addDuck00(s.width * 2.0f/4, s.height * 1.2f, T, D);

    }

    /**
     * Five columns at 0.1 to 0.9 of s.width, in three waves 2 s apart, give 15 ducks, each taking
     * 10 s per fall.
     */
    public void addDuck_Round02() {
        super.addDuck_Round02();


        float T;
        float D;

        T = 10.0f;
        D = 0.0f;
        addDuck00(s.width * 0.1f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.3f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.5f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.7f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.9f, s.height * 1.2f, T, D);

        D = 2.0f;
        addDuck00(s.width * 0.1f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.3f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.5f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.7f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.9f, s.height * 1.2f, T, D);

        D = 4.0f;
        addDuck00(s.width * 0.1f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.3f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.5f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.7f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.9f, s.height * 1.2f, T, D);

    }

    /**
     * This round uses the same 15 positions and delays as round 2, but T = 6 s makes each fall
     * faster.
     */
    public void addDuck_Round03() {
        super.addDuck_Round03();

        float T;
        float D;

        T = 6.0f;
        D = 0.0f;
        addDuck00(s.width * 0.1f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.3f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.5f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.7f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.9f, s.height * 1.2f, T, D);

        D = 2.0f;
        addDuck00(s.width * 0.1f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.3f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.5f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.7f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.9f, s.height * 1.2f, T, D);

        D = 4.0f;
        addDuck00(s.width * 0.1f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.3f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.5f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.7f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.9f, s.height * 1.2f, T, D);

    }

    /**
     * This round has five circling ducks plus twelve fast fallers in four columns, with the middle
     * 0.5 column left empty.
     */
    public void addDuck_Round04() {
        super.addDuck_Round04();
        float T;
        float R;
        float D;

        T = 10.0f;
        R = s.width/2.0f;
        // The circle is centred at half of s.width with radius s.width/2, so it spans the full
        // s.width. The 2 s delays against a 10 s loop keep the five ducks 72 degrees apart, and hp
        // 400 is below 500, so each duck is drawn at 0.5 scale.
        addDuck02(400, s.width/2.0f, s.height, T, R, 0.0f);
        addDuck02(400, s.width/2.0f, s.height, T, R, 2.0f);
        addDuck02(400, s.width/2.0f, s.height, T, R, 4.0f);
        addDuck02(400, s.width/2.0f, s.height, T, R, 6.0f);
        addDuck02(400, s.width/2.0f, s.height, T, R, 8.0f);

        // T = 3 s is the quickest fall in this level; three waves 2 s apart spawn four ducks each.
        T = 3.0f;
        D = 0.0f;
        addDuck00(s.width * 0.1f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.3f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.7f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.9f, s.height * 1.2f, T, D);

        D = 2.0f;
        addDuck00(s.width * 0.1f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.3f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.7f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.9f, s.height * 1.2f, T, D);

        D = 4.0f;
        addDuck00(s.width * 0.1f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.3f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.7f, s.height * 1.2f, T, D);
        addDuck00(s.width * 0.9f, s.height * 1.2f, T, D);

    }
    /**
     * Two rolling ducks with 1000 hp stop at 0.6 × s.height, and twelve fallers are added at
     * random delays.
     */
    public void addDuck_Round05() {
        super.addDuck_Round05();
        float T;
        float D;

        T = 0.0f;
        D = 0.0f;
        // The radius is 0, so addDuck03 only drops these ducks to (x, 0.6 × s.height) and leaves
        // them spinning there. Because no circle is started, the T of 0 is never used.
        addDuck03(1000, s.width * 0.2f, s.height * 0.6f, T, 0, D);
        addDuck03(1000, s.width * 0.8f, s.height * 0.6f, T, 0, D);

        T = 2.0f;
        // nextInt(10) yields a whole number of seconds from 0 to 9, so ducks in the same column
        // can overlap or coincide.
        addDuck00(s.width * 0.2f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.4f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.6f, s.height * 1.2f, T, new Random().nextInt(10));

        addDuck00(s.width * 0.2f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.4f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.6f, s.height * 1.2f, T, new Random().nextInt(10));

        addDuck00(s.width * 0.2f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.4f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.6f, s.height * 1.2f, T, new Random().nextInt(10));

        addDuck00(s.width * 0.2f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.4f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.6f, s.height * 1.2f, T, new Random().nextInt(10));

    }


    /**
     * Delays 0, 2, 4, 6 and 8 s on a 5 s loop fall at phases 0, 2, 4, 1 and 3 s, which spaces the
     * five ducks 72 degrees apart. With hp 1500 they use the 0.8 scale.
     */
    public void addDuck_Round06() {
        super.addDuck_Round06();
        float T = 5.0f;
        float R = s.width/2.0f;
        addDuck02(1500, s.width/2.0f, s.height * 0.8f, T, R, 0.0f);
        addDuck02(1500, s.width/2.0f, s.height * 0.8f, T, R, 2.0f);
        addDuck02(1500, s.width/2.0f, s.height * 0.8f, T, R, 4.0f);
        addDuck02(1500, s.width/2.0f, s.height * 0.8f, T, R, 6.0f);
        addDuck02(1500, s.width/2.0f, s.height * 0.8f, T, R, 8.0f);
    }

    public void addDuck_Round07() {
        super.addDuck_Round07();
        float T;
        float R;
        T = 4.0f;
        R = s.width/3.0f;
        // A smaller circle of radius s.width/3 with a 4 s loop and delays 1 s apart places the
        // four ducks 90 degrees apart.
        addDuck02(1500, s.width/2.0f, s.height * 0.6f, T, R, 0.0f);
        addDuck02(1500, s.width/2.0f, s.height * 0.6f, T, R, 1.0f);
        addDuck02(1500, s.width/2.0f, s.height * 0.6f, T, R, 2.0f);
        addDuck02(1500, s.width/2.0f, s.height * 0.6f, T, R, 3.0f);

        T = 2.0f;
        // These are the same twelve random-delay fallers as in round 5.
        addDuck00(s.width * 0.2f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.4f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.6f, s.height * 1.2f, T, new Random().nextInt(10));

        addDuck00(s.width * 0.2f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.4f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.6f, s.height * 1.2f, T, new Random().nextInt(10));

        addDuck00(s.width * 0.2f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.4f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.6f, s.height * 1.2f, T, new Random().nextInt(10));

        addDuck00(s.width * 0.2f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.4f, s.height * 1.2f, T, new Random().nextInt(10));
        addDuck00(s.width * 0.6f, s.height * 1.2f, T, new Random().nextInt(10));

    }

    ////duck,sq straight line
    public void addDuck00(final float x,final float y,final float T,float d) {

        ////scale_duck
        float scale_duck = 0.3f;											////Duck Scale
        // A fixed 0.3 scale and a fixed hp of 100 apply to every duck from this helper, whatever
        // the round asks for.
        Texture2D tex = Texture2D.make(R.drawable.s3_4);
        tex.autoRelease();
        final Sprite duckSprite = Sprite.make(tex);									////duck 3 4
        duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
        duckSprite.setAutoFit(true);
        // The sprite waits 500 units left of x until its delay ends, because the move below starts
        // it at (x, y).
        duckSprite.setPosition(x-500,y);
        addChild(duckSprite);

        // Each duck's entry is appended to the inherited duckArrayList under the keys num, hp,
        // live and duck.
        HashMap<String, Object> map = new HashMap<String, Object>();	////this array is to record duck hp  state
        map.put("num", 0);
        map.put("hp", 100);
        map.put("live", true);
        map.put("duck", duckSprite);
        duckArrayList.add(map);

        // The straight-line motion is started from this delay's onStop, so a sprite with d = 0
        // begins moving at once.
        DelayTime dd = DelayTime.make(d);
        duckSprite.runAction(dd);

        dd.setCallback(new Action.Callback() {

            public void onUpdate(int id, float t) {
            }
            public void onStop(int id) {
                // Each pass moves the sprite from (x, y) down by 1.5 × s.height in T seconds.
                // RepeatForever restarts the move from (x, y) each time, so a duck starting at 1.2
                // × s.height ends each pass at −0.3 × s.height and jumps back to the top.
                MoveTo moveTo = MoveTo.make(T, x, y, x, y-s.height * 1.5f);
                RepeatForever repeat = (RepeatForever) RepeatForever.make(moveTo).autoRelease();
                duckSprite.runAction(repeat);
            }
            public void onStart(int id) {
            }
        });
    }

    //duck,circle
    public void addDuck02(final int hp,final float x,final float y,final float T, final float radius,final float D) {
        // The hp argument both sets the sprite scale and is stored in the duck's map entry.
        float scale_duck;
        // A duck with 500 or more hp gets the larger 0.8 size.
        if ( hp >= 500) {
            scale_duck = 0.8f;
        }
        else {
            scale_duck = 0.5f;
        }

        Texture2D tex = Texture2D.make(R.drawable.s3_3);
        tex.autoRelease();
        final Sprite duckSprite = Sprite.make(tex);									////duck 3_3
        duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
        duckSprite.setAutoFit(true);
        // Until its delay ends, the sprite is parked 1000 units left of x.
        duckSprite.setPosition(x-1000,y);
        addChild(duckSprite);

        HashMap<String, Object> map = new HashMap<String, Object>();			//this array is to record duck hp  state
        map.put("num", 0);
        map.put("hp", hp);
        map.put("live", true);
        map.put("duck", duckSprite);
        duckArrayList.add(map);

        DelayTime d = DelayTime.make(D);
        // After delay D, the sprite slides for 1 s from (x + 2r, y) to (x + r, y). That end point
        // is the 0-degree point of the circle about (x, y), so the looping orbit starts where the
        // slide stops.
        MoveTo mt = MoveTo.make(1.0f, x+2.0f*radius, y, x + radius, y);
        mt.autoRelease();
        Sequence seq = Sequence.make(d, mt);
        duckSprite.runAction(seq);
        // once moved onto the circle, keep circling around (x, y)
        seq.setCallback(new Action.Callback() {
            public void onUpdate(int id, float t) {
            }
            public void onStop(int id) {
                // Each loop turns 0 to 360 degrees around (x, y) in T seconds. RepeatForever keeps
                // this going, so the duck has no end position.
                WYHypotrochoidConfig m_circle0 =  WYHypotrochoidConfig.makeCircle(radius, 0, 360, x, y);
                Hypotrochoid hypotrochoid = Hypotrochoid.make(T, m_circle0);
                hypotrochoid.autoRelease();
                RepeatForever repeat = RepeatForever.make(hypotrochoid);
                repeat.autoRelease();
                duckSprite.runAction(repeat);

            }
            public void onStart(int id) {
            }
        });
    }

    //duck,rolling
    public void addDuck03(final int hp,final float x,final float y,final float T, final float radius,final float D) {

        // The scale is fixed at 1.0, and it feeds both the content size and the shadow scale.
        final float scale_duck = 1.0f;
        Texture2D tex = Texture2D.make(R.drawable.s1_5);
        tex.autoRelease();
        final Sprite duckSprite = Sprite.make(tex);									////duck 1 5
        duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
        duckSprite.setAutoFit(true);
        duckSprite.setPosition(x-500,y);
        addChild(duckSprite);

        Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
        tex_shadow.autoRelease();
        Sprite duckSprite_shadow = Sprite.make(tex_shadow);
        // The shadow is a child of the duck, so it moves and spins with it.
        duckSprite.addChild(duckSprite_shadow);								////duck 1 5
        duckSprite_shadow.setScale(0.7f*scale_duck);
        // In the duck's own coordinates, the shadow sits half the width across and a quarter of
        // the height up, at 0.7 scale.
        duckSprite_shadow.setPosition(duckSprite.getWidth()/2.0f, duckSprite.getHeight()/4.0f);

        HashMap<String, Object> map = new HashMap<String, Object>();			//this array is to record duck hp  state
        map.put("num", 0);
        map.put("hp", hp);
        map.put("live", true);
        map.put("duck", duckSprite);
        duckArrayList.add(map);

        // The spin of 360 degrees per second starts right away, even while the drop below is still
        // delayed.
        RotateBy rb = RotateBy.make(1.0f, 360.0f);
        rb.autoRelease();
        RepeatForever r0 = RepeatForever.make(rb);
        duckSprite.runAction(r0);

        DelayTime d = DelayTime.make(D);
        d.autoRelease();
        MoveTo mt;
        // A positive radius makes the drop end at the top of the later circle, (x, y + radius).
        // Otherwise the duck drops straight to (x, y) and stays there.
        if ( radius > 0) {
            mt = MoveTo.make(1.0f, x, s.height * 1.2f, x, y + radius);
        }
        else {
            mt = MoveTo.make(1.0f, x, s.height * 1.2f, x, y);
        }

        mt.autoRelease();
        Sequence seq = Sequence.make(d, mt);
        duckSprite.runAction(seq);
        seq.setCallback(new Action.Callback() {
            public void onUpdate(int id, float t) {

            }
            public void onStop(int id) {
                if ( radius > 0) {
                    // The loop runs from 90 to 450 degrees, a full turn that begins at the top
                    // point where the drop ended.
                    WYHypotrochoidConfig m_circle0 =  WYHypotrochoidConfig.makeCircle(radius, 90, 450, x, y);
                    Hypotrochoid hypotrochoid = Hypotrochoid.make(T, m_circle0);
                    hypotrochoid.autoRelease();
                    RepeatForever repeat = RepeatForever.make(hypotrochoid);
                    repeat.autoRelease();
                    duckSprite.runAction(repeat);
                }

            }
            public void onStart(int id) {
            }
        });
    }
}
