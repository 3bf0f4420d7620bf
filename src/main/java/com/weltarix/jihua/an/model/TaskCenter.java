package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * The task centre: its task sections (e.g. daily and one-time tasks).
 */
public class TaskCenter {

    public List<TaskCenter2> task_menu;

    /**
     * One section: its title and tasks.
     */
    public static class TaskCenter2 {
        public String task_title;
        public List<Taskcenter> task_list;

        /**
         * One task: label, award text, description; task_state 0 means not done yet.
         */
        public static class Taskcenter {
            public String task_label;
            public String task_award;
            public String task_desc;
            public int task_state;

            public String getTask_label() {
                return task_label;
            }

            public String getTask_award() {
                return task_award;
            }

            public String getTask_desc() {
                return task_desc;
            }

            public int getTask_state() {
                return task_state;
            }
        }
    }
}
