package me.jessyan.armscomponent.commonsdk.http;

import java.io.Serializable;

/**
 * The envelope of every answer of the backend: a status (1 is success), a message and the result.
 */
public class BaseResponse<T> implements Serializable {

    private int status;
    private String message;
    private T result;

    /**
     * Only status 1 counts as success; an envelope without a status key parses as 0 and so fails.
     */
    public boolean isSuccess() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
