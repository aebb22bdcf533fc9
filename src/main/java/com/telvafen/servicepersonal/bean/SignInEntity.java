/*
 * Holds the sign-in reply: one small bean carrying the token string, and a second entity that
 * reuses Information.EntityBean, so both replies share one staff-info shape.
 */
package com.telvafen.servicepersonal.bean;

/**
 * 登录结果：entity 带 token，entity2 为人员信息
 */
public class SignInEntity extends Result {
    private EntityBean entity;
    private Information.EntityBean entity2;

    public EntityBean getEntity() {
        return entity;
    }

    public Information.EntityBean getEntity2() {
        return entity2;
    }

    public static class EntityBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
