/*
 * Empty marker interfaces used only as type identifiers for validation groups covering add,
 * update, delete, page and list operations.
 */
package io.gitee.yeningx.tools.valid;

/**
* @Description 常用分组设置
*/
public interface ValidatorGroup {

    /**
     * 新增数据分组
     */
    interface Add{
    }
    /**
     * 更新数据分组
     */
    interface Update{
    }
    /**
     * 删除数据分组
     */
    interface Delete{
    }
    /**
     * 分页
     */
    interface Page{
    }
    /**
     * 列表
     */
    interface List{
    }


    /**
     * 以下是自定义分组类型
     */
    interface GroupA{}
    /**
     * GroupA through GroupH carry no meaning of their own, so each caller decides what a group
     * covers.
     */
    interface GroupB{}
    interface GroupC{}
    interface GroupD{}
    interface GroupE{}
    interface GroupF{}
    interface GroupG{}
    interface GroupH{}
}
