/*
 * Carries only the course id, set once in the constructor; there is no setter.
 */
package com.brilator.benben.events;

/**
 * 课程评价成功事件
 */
public class CourseEvaluateEvent {
    /**
     * 课程id
     */
    private String id;

    public CourseEvaluateEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
