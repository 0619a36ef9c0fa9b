package cn.drasavia.pro.postmanager.utils;

import cn.drasavia.pro.postmanager.event.AllCapTransformationMethod;

/**
 * 格口号小写字母显示为大写, 与 AllCapTransformationMethod 相同
 */
public class TransInformation extends AllCapTransformationMethod {
}
