/*
 * Demo body whose name must be non-blank only under the Add group; age is unchecked.
 */
package com.example.yntools;

import io.gitee.yeningx.tools.valid.ValidatorGroup;

import jakarta.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class User {

    @NotBlank(message = "name is required", groups = ValidatorGroup.Add.class)
    private String name;

    private Integer age;
}
